// Stands in for androidx.core.view.ViewCompat under the name the app imports (insets.WindowInsetsHelper):
// setOnApplyWindowInsetsListener comes from the served class; setInsetsListener hands on to it.
package insets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

public class WindowInsetsHelper extends ViewCompat {
    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
