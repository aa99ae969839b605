/*
 * Keeps final references to six views supplied by a subclass, among them a RecyclerView and a
 * FaceSwapHolder, after giving the root view to BindingBase with component 0 and no holder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingBase;
import holder.FaceSwapHolder;

public abstract class RecyclerContainerBinding extends BindingBase {
    public final AppCompatImageView backIcon;
    public final FaceSwapHolder listState;
    public final RecyclerView recyclerView;
    public final FrameLayout emptyFrame;
    public final FrameLayout listFrame;
    public final ConstraintLayout listLayout;

    /**
     * Each argument goes into the field of the same name. The order differs from the field
     * declarations, so a subclass must follow this parameter list.
     */
    public RecyclerContainerBinding(View view, AppCompatImageView backIcon, FrameLayout listFrame,
                                    ConstraintLayout listLayout, FrameLayout emptyFrame,
                                    RecyclerView recyclerView, FaceSwapHolder listState) {
        super(view, 0, null);
        this.backIcon = backIcon;
        this.listFrame = listFrame;
        this.listLayout = listLayout;
        this.emptyFrame = emptyFrame;
        this.recyclerView = recyclerView;
        this.listState = listState;
    }
}
