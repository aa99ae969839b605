// Stands in for AppCompatDelegateImpl's inset state (not public API): the top bar and root
// layout, the status guard view drawn under the status bar, and scratch rects.
package ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class StatusGuardDelegate {
    public Context context;
    public View topBarView;
    public ViewGroup rootLayout;
    public View statusGuardView;
    public Rect insetsRect;
    public Rect localInsetsRect;
    public boolean overlayActionBar;
}
