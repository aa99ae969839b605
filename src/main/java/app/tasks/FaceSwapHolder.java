/*
 * execute() and onError() both lead to the no-internet dialog, with a PhotoSelectionCallback of
 * kind 1 as its action, unless the view's activity is finishing. The two-argument constructor
 * leaves view null, and both execute and onError dereference view, so instances built that way
 * need their work done elsewhere. The caller sets payload after construction, and initialize()
 * only delegates to holder.FaceSwapHolder.bind.
 */
package app.tasks;

import android.view.View;

import app.feedback.AppUtils;
import app.listeners.PhotoSelectionCallback;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.PhotoSelectionGenerateView;

/**
 * The style preview's "effect viewed" report: the server's reply needs no handling, and when the
 * report cannot be sent (no network, or a failed reply) the no-internet dialog offers to send it
 * again. Also binds the preview sheet's included layout, and (built with a kind and a flag) carries
 * a purchase query's product type in payload.
 */
public final class FaceSwapHolder {
    public final PhotoSelectionGenerateView view;
    public final int kind;
    /** The product type ("inapp" or "subs") of a purchase query. */
    public String payload;

    public FaceSwapHolder(PhotoSelectionGenerateView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    public FaceSwapHolder(int kind, boolean flag) {
        this(null, kind);
    }

    /** Runs the no-network path directly. */
    public void execute() {
        onError();
    }

    public void onError() {
        // The isFinishing check keeps the dialog from being shown on an activity that is closing.
        if (!view.isFinishing()) {
            AppUtils.showNoInternetDialog(view, new PhotoSelectionCallback(view, 1));
        }
    }

    /** Binds the included layout of the preview sheet. */
    public static holder.FaceSwapHolder initialize(View view) {
        return holder.FaceSwapHolder.bind(view);
    }
}
