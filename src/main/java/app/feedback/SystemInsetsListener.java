/*
 * Paints solid status and navigation bar backgrounds when the window itself no longer colors the
 * bars. On each insets pass it removes the strips added by the previous pass. It then adds a
 * statusColor strip as tall as the top status inset and a navColor strip as tall as the bottom
 * navigation inset to the decor view. setupEdgeToEdge creates this listener and requests the first
 * pass.
 */
package app.feedback;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import androidx.core.graphics.Insets;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class SystemInsetsListener implements OnApplyWindowInsetsListener {
    public final Activity activity;
    public final int navColor;
    public final int statusColor;
    /**
     * This is the decor view; it is cast to ViewGroup and receives the bar strips.
     */
    public final View view;

    public SystemInsetsListener(View view, Activity activity, int statusColor, int navColor) {
        this.view = view;
        this.activity = activity;
        this.statusColor = statusColor;
        this.navColor = navColor;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
        // Types 1 and 2 are the WindowInsetsCompat status bar and navigation bar types.
        Insets statusInsets = insetsCompat.getInsets(1);
        Insets navInsets = insetsCompat.getInsets(2);
        ViewGroup viewGroup = (ViewGroup) this.view;
        // Remove the bar backgrounds added by a previous pass
        for (int childCount = viewGroup.getChildCount() - 1; childCount >= 0; childCount--) {
            View childAt = viewGroup.getChildAt(childCount);
            if ("insetStatus".equals(childAt.getTag()) || "insetNav".equals(childAt.getTag())) {
                viewGroup.removeViewAt(childCount);
            }
        }
        Activity activity = this.activity;
        View statusView = new View(activity);
        statusView.setTag("insetStatus");
        // -1 is MATCH_PARENT, and with no gravity set the strip sits at the top of the decor view.
        statusView.setLayoutParams(new ViewGroup.LayoutParams(-1, statusInsets.top));
        statusView.setBackgroundColor(this.statusColor);
        viewGroup.addView(statusView);
        View navView = new View(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, navInsets.bottom);
        // 80 is Gravity.BOTTOM, which pins the navigation strip to the bottom edge.
        layoutParams.gravity = 80;
        navView.setLayoutParams(layoutParams);
        navView.setBackgroundColor(this.navColor);
        navView.setTag("insetNav");
        viewGroup.addView(navView);
        // The insets are returned unconsumed, so the view's other inset handling still receives
        // them.
        return insetsCompat;
    }
}
