// Stands in for androidx.activity.EdgeToEdge (AndroidX activity 1.8, not served with activity 1.2.4)
// under the name the app imports: configure() lays the activity out edge to edge, behind the
// system bars; MODE stands for EdgeToEdge's default scrim constant that callers read.
package ui;

import android.app.Activity;

import androidx.core.view.WindowCompat;

public final class AdRequestOptions {
    public static final int MODE = 0;

    private AdRequestOptions() {
    }

    /**
     * Only stops fitting system windows; EdgeToEdge.enable also recolors the bars.
     */
    public static void configure(Activity activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
    }
}
