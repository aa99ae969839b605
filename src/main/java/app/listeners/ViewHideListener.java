/*
 * Hides a loading indicator when an image load ends, whether it succeeds or fails. type picks the
 * owner: 0 for ImageEditorActivity, 1 for PhotoSelectionGenerateView, anything else for a
 * ToolHolder item.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageEditorActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.PhotoSelectionGenerateView;

import imageload.ImageLoadListener;
import loaderror.LoadError;
import ui.adapter.ToolHolder;

public final class ViewHideListener implements ImageLoadListener {
    // selects which owner type the callbacks handle
    public final int type;
    public final Object owner;

    public ViewHideListener(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override // imageload.ImageLoadListener
    public final void onLoadFailed(LoadError loadError) {
        Object obj = this.owner;
        switch (this.type) {
            case 0:
                ((ImageEditorActivity) obj).binding.animation2.setVisibility(View.GONE);
                return;
            case 1:
                ((PhotoSelectionGenerateView) obj).binding.animation.setVisibility(View.GONE);
                return;
            default:
                // On failure the item also reveals overlayFrame, which a successful load leaves as
                // it was.
                ToolHolder toolHolder = (ToolHolder) obj;
                toolHolder.itemBinding.titleView.setVisibility(View.GONE);
                toolHolder.itemBinding.overlayFrame.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override // imageload.ImageLoadListener
    public final void onResourceReady(Object obj) {
        Object obj2 = this.owner;
        switch (this.type) {
            case 0:
                // The result is cast to Drawable, so a loader delivering another type throws
                // ClassCastException before the indicator is hidden.
                Drawable drawable = (Drawable) obj;
                ((ImageEditorActivity) obj2).binding.animation2.setVisibility(View.GONE);
                return;
            case 1:
                Drawable drawable2 = (Drawable) obj;
                ((PhotoSelectionGenerateView) obj2).binding.animation.setVisibility(View.GONE);
                return;
            default:
                Drawable drawable3 = (Drawable) obj;
                ((ToolHolder) obj2).itemBinding.titleView.setVisibility(View.GONE);
                return;
        }
    }
}
