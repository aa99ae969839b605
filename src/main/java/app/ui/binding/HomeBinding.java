/*
 * Holds final references to the views of a home screen: top and bottom bars, a panel, three
 * FrameLayouts, four image icons, a RecyclerView, two title texts and a FaceSwapHolder. The
 * constructor passes the root view to BindingBase with 0 and null. It then stores its fourteen
 * view arguments in the public fields in the order they are declared.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeBinding extends databinding.BindingBase {

    public final ConstraintLayout topBar;

    public final ConstraintLayout bottomBar;

    public final FrameLayout menuContainer;

    public final FrameLayout searchContainer;

    public final AppCompatImageView iconOne;

    public final AppCompatImageView iconTwo;

    public final AppCompatImageView iconThree;

    public final AppCompatImageView iconFour;

    public final ConstraintLayout panel;

    public final FrameLayout frame;

    public final RecyclerView list;

    public final AppCompatTextView titleOne;

    public final AppCompatTextView titleTwo;

    /**
     * Same holder type as mediaHolder in EditorPanelBinding; it comes from the holder package
     * rather than the Android toolkit.
     */
    public final holder.FaceSwapHolder presenter;

    public HomeBinding(View view, ConstraintLayout topBar, ConstraintLayout bottomBar, FrameLayout menuContainer,
            FrameLayout searchContainer, AppCompatImageView iconOne, AppCompatImageView iconTwo,
            AppCompatImageView iconThree, AppCompatImageView iconFour, ConstraintLayout panel, FrameLayout frame,
            RecyclerView list, AppCompatTextView titleOne, AppCompatTextView titleTwo,
            holder.FaceSwapHolder presenter) {
        // Fields are final, so adding a view needs a new parameter and an assignment here.
        super(view, 0, null);
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.menuContainer = menuContainer;
        this.searchContainer = searchContainer;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.panel = panel;
        this.frame = frame;
        this.list = list;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.presenter = presenter;
    }
}
