// Stands in for a library-internal hook that is handed the hosting activity.
package lifecycle;

import androidx.fragment.app.FragmentActivity;

public interface ActivityHost {
    void attachActivity(FragmentActivity fragmentActivity);
}
