// Stands in for a library-internal accessibility view command (ViewPager2's page-left action).
package app.accessibility;

import android.view.View;

public interface ViewCommand {
    boolean goToPreviousPage(View view);
}
