/*
 * Feeds results back into PhotoSelectionGenerateView. As an UpdateCallback, it retries a network
 * action: type 1 resubmits the selected effect id and any other type resends the pending report.
 * Without network, it shows the no-internet dialog with a fresh callback, so the next retry checks
 * again. As an ActivityResultCallback, it opens the camera on a true result and shows the
 * permission dialog on false.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.PhotoSelectionGenerateView;

import app.feedback.AppUtils;
import app.feedback.UpdateCallback;
import androidx.activity.result.ActivityResultCallback;

import permissions.PermissionDialogHelper;

public final class PhotoSelectionCallback implements ActivityResultCallback, UpdateCallback {
    // selects which retry action onUpdate() performs
    public final int type;
    public final PhotoSelectionGenerateView view;

    public PhotoSelectionCallback(PhotoSelectionGenerateView photoSelectionGenerateView, int i) {
        this.type = i;
        this.view = photoSelectionGenerateView;
    }

    @Override // app.feedback.UpdateCallback
    public final void onUpdate() {
        PhotoSelectionGenerateView photoSelectionGenerateView = this.view;
        switch (this.type) {
            case 1:
                Handler handler = PhotoSelectionGenerateView.mainHandler;
                photoSelectionGenerateView.getClass();
                if (AppUtils.isNetworkAvailable(photoSelectionGenerateView)) {
                    photoSelectionGenerateView.submitEffectId(photoSelectionGenerateView.effectModel.getId());
                    return;
                } else {
                    // The new callback keeps type 1, so each retry from the dialog rechecks the
                    // network before submitting.
                    AppUtils.showNoInternetDialog(photoSelectionGenerateView, new PhotoSelectionCallback(photoSelectionGenerateView, 1));
                    return;
                }
            default:
                Handler handler2 = PhotoSelectionGenerateView.mainHandler;
                photoSelectionGenerateView.getClass();
                if (AppUtils.isNetworkAvailable(photoSelectionGenerateView)) {
                    photoSelectionGenerateView.sendReport(photoSelectionGenerateView.pendingName, photoSelectionGenerateView.fileName, photoSelectionGenerateView.cachePath, photoSelectionGenerateView.pendingUrl);
                    return;
                } else {
                    // 2 is not a case label, so this retry lands in the default branch again and
                    // resends the report.
                    AppUtils.showNoInternetDialog(photoSelectionGenerateView, new PhotoSelectionCallback(photoSelectionGenerateView, 2));
                    return;
                }
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // A non-Boolean result throws ClassCastException here, and a null one throws on
        // booleanValue below.
        Boolean bool = (Boolean) obj;
        Handler handler = PhotoSelectionGenerateView.mainHandler;
        PhotoSelectionGenerateView photoSelectionGenerateView = this.view;
        photoSelectionGenerateView.getClass();
        if (!bool.booleanValue()) {
            PermissionDialogHelper.createPermissionDialog(photoSelectionGenerateView).show();
            return;
        }
        // The camera opens before frame3 is hidden and progressDialog is dismissed, and
        // progressDialog must be non-null at this point.
        photoSelectionGenerateView.openCamera();
        photoSelectionGenerateView.binding.frame3.setVisibility(View.GONE);
        photoSelectionGenerateView.progressDialog.dismiss();
    }
}
