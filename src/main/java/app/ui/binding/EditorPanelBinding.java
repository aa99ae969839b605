/*
 * Holds final references to the views of an editor screen: an editable text field, three image
 * icons, two ConstraintLayouts, three FrameLayouts, a RecyclerView, a title text and a
 * FaceSwapHolder. The constructor passes the root view to BindingBase with 0 and null, then fills
 * the public fields in parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EditorPanelBinding extends databinding.BindingBase {

    public final ConstraintLayout rootLayout;

    public final AppCompatEditText inputField;

    public final FrameLayout leftContainer;

    public final FrameLayout centerContainer;

    public final AppCompatImageView firstIcon;

    public final AppCompatImageView secondIcon;

    public final AppCompatImageView thirdIcon;

    public final ConstraintLayout headerLayout;

    public final FrameLayout footerContainer;

    public final RecyclerView listView;

    public final AppCompatTextView titleText;

    /**
     * The only member that is not an Android or AndroidX view type; it comes from the holder
     * package.
     */
    public final holder.FaceSwapHolder mediaHolder;

    public EditorPanelBinding(View view, ConstraintLayout rootLayout, AppCompatEditText inputField,
            FrameLayout leftContainer, FrameLayout centerContainer, AppCompatImageView firstIcon,
            AppCompatImageView secondIcon, AppCompatImageView thirdIcon, ConstraintLayout headerLayout,
            FrameLayout footerContainer, RecyclerView listView, AppCompatTextView titleText,
            holder.FaceSwapHolder mediaHolder) {
        // Each field is final, so each must be assigned exactly once here; adding a view means
        // adding both a field and a constructor parameter in matching order.
        super(view, 0, null);
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.leftContainer = leftContainer;
        this.centerContainer = centerContainer;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.headerLayout = headerLayout;
        this.footerContainer = footerContainer;
        this.listView = listView;
        this.titleText = titleText;
        this.mediaHolder = mediaHolder;
    }
}
