/*
 * apply and applyDefaultTheme are plain aliases of applyTheme. applyTheme turns off decor fitting
 * so content extends under the status and navigation bars, then makes both bars transparent. It
 * needs an activity that already has its window.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Lays a screen out edge to edge: the content is drawn behind transparent system bars, and each
 * screen pads its root from the insets itself.
 */
public final class ActivityThemeHelper {
    /** Scrim colour used behind the bars when the theme is light. */
    public static final int themeRes = Color.argb(0xe6, 0xFF, 0xFF, 0xFF);

    public static void applyTheme(Activity activity) {
        Window window = activity.getWindow();
        // With decorFitsSystemWindows set to false, the window no longer pads for the bars.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    public static void apply(Activity activity) {
        applyTheme(activity);
    }

    public static void applyDefaultTheme(Activity activity) {
        applyTheme(activity);
    }
}
