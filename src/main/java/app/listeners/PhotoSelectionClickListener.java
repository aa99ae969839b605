package app.listeners;

import app.ui.binding.EditScreenBinding;

import android.content.Intent;
import android.os.Handler;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageSelectionActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.InfoPhotoSelectionActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.PhotoSelectionGenerateView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import F0.con;
import viewbinding.ViewBindingInflater;
import prN.AUX_2;
import config.AppConfig;
import dialogs.DialogWindowHelper;
import app.feedback.AppUtils;

/**
 * One click listener serves every control on the style preview and report screens, with the
 * constructor's int choosing the branch.
 */
public final class PhotoSelectionClickListener implements View.OnClickListener {
    public final int type;
    public final PhotoSelectionGenerateView view;

    public PhotoSelectionClickListener(PhotoSelectionGenerateView photoSelectionGenerateView, int i) {
        this.type = i;
        this.view = photoSelectionGenerateView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhotoSelectionGenerateView photoSelectionGenerateView = this.view;
        switch (this.type) {
            case 0:
                photoSelectionGenerateView.imageUrl = photoSelectionGenerateView.effectModel.getUrl();
                photoSelectionGenerateView.fileName = photoSelectionGenerateView.contentBinding.etTitle.getText().toString();
                photoSelectionGenerateView.email_text = photoSelectionGenerateView.contentBinding.txtfirst.getText().toString();
                // The checks run in order, email then message then report type, and stop at the
                // first failure, so only one toast is shown per tap.
                if (!Patterns.EMAIL_ADDRESS.matcher(photoSelectionGenerateView.email_text).matches()) {
                    Toast.makeText(photoSelectionGenerateView, "Enter Valid Email", 0).show();
                    return;
                }
                // getText().toString() never returns null, so in practice only the empty check can
                // trip.
                if (photoSelectionGenerateView.fileName == null || photoSelectionGenerateView.fileName.isEmpty()) {
                    Toast.makeText(photoSelectionGenerateView, "Enter Message", 0).show();
                    return;
                }
                if (photoSelectionGenerateView.selectedValue == null) {
                    Toast.makeText(photoSelectionGenerateView, "Select Report Type", 0).show();
                    return;
                }
                photoSelectionGenerateView.sendReport(photoSelectionGenerateView.email_text, photoSelectionGenerateView.fileName, photoSelectionGenerateView.selectedValue, photoSelectionGenerateView.imageUrl);
                return;
            case 1:
                Handler handlerForItem1 = PhotoSelectionGenerateView.handled;
                // Cases 1 to 5 differ only in which row is picked: clearing first keeps exactly
                // one row selected, and the chosen row's text becomes the report reason.
                photoSelectionGenerateView.clearSelection();
                photoSelectionGenerateView.dialogBinding.layoutItem1.setSelected(true);
                photoSelectionGenerateView.selectedValue = photoSelectionGenerateView.dialogBinding.txtItem1.getText().toString();
                photoSelectionGenerateView.alertDialog.dismiss();
                photoSelectionGenerateView.contentBinding.selectReson.setText(photoSelectionGenerateView.selectedValue);
                photoSelectionGenerateView.contentBinding.selectReson.setTextColor(AUX_2.getColor(photoSelectionGenerateView, 2131100499));
                return;
            case 2:
                Handler handlerForItem2 = PhotoSelectionGenerateView.handled;
                photoSelectionGenerateView.clearSelection();
                photoSelectionGenerateView.dialogBinding.layoutItem2.setSelected(true);
                photoSelectionGenerateView.selectedValue = photoSelectionGenerateView.dialogBinding.txtItem2.getText().toString();
                photoSelectionGenerateView.alertDialog.dismiss();
                photoSelectionGenerateView.contentBinding.selectReson.setText(photoSelectionGenerateView.selectedValue);
                photoSelectionGenerateView.contentBinding.selectReson.setTextColor(AUX_2.getColor(photoSelectionGenerateView, 2131100499));
                return;
            case 3:
                Handler handlerForItem3 = PhotoSelectionGenerateView.handled;
                photoSelectionGenerateView.clearSelection();
                photoSelectionGenerateView.dialogBinding.layoutItem3.setSelected(true);
                photoSelectionGenerateView.selectedValue = photoSelectionGenerateView.dialogBinding.txtItem3.getText().toString();
                photoSelectionGenerateView.alertDialog.dismiss();
                photoSelectionGenerateView.contentBinding.selectReson.setText(photoSelectionGenerateView.selectedValue);
                photoSelectionGenerateView.contentBinding.selectReson.setTextColor(AUX_2.getColor(photoSelectionGenerateView, 2131100499));
                return;
            case 4:
                Handler handlerForItem4 = PhotoSelectionGenerateView.handled;
                photoSelectionGenerateView.clearSelection();
                photoSelectionGenerateView.dialogBinding.layoutItem4.setSelected(true);
                photoSelectionGenerateView.selectedValue = photoSelectionGenerateView.dialogBinding.txtItem4.getText().toString();
                photoSelectionGenerateView.alertDialog.dismiss();
                photoSelectionGenerateView.contentBinding.selectReson.setText(photoSelectionGenerateView.selectedValue);
                photoSelectionGenerateView.contentBinding.selectReson.setTextColor(AUX_2.getColor(photoSelectionGenerateView, 2131100499));
                return;
            case 5:
                Handler handlerForItem5 = PhotoSelectionGenerateView.handled;
                photoSelectionGenerateView.clearSelection();
                photoSelectionGenerateView.dialogBinding.layoutItem5.setSelected(true);
                photoSelectionGenerateView.selectedValue = photoSelectionGenerateView.dialogBinding.txtItem5.getText().toString();
                photoSelectionGenerateView.alertDialog.dismiss();
                photoSelectionGenerateView.contentBinding.selectReson.setText(photoSelectionGenerateView.selectedValue);
                photoSelectionGenerateView.contentBinding.selectReson.setTextColor(AUX_2.getColor(photoSelectionGenerateView, 2131100499));
                return;
            case 6:
                Handler handlerForPreview = PhotoSelectionGenerateView.handled;
                photoSelectionGenerateView.getClass();
                AppUtils.logAnalyticsEvent(null, "Press_Try_this_style");
                photoSelectionGenerateView.binding.previewContainer.setVisibility(0);
                photoSelectionGenerateView.loadImage(photoSelectionGenerateView.effectModel.getUrl());
                photoSelectionGenerateView.progressDialog.show();
                DialogWindowHelper.applyWindowStyle(0, photoSelectionGenerateView.progressDialog.getWindow());
                return;
            case 7:
                Handler handlerForBack = PhotoSelectionGenerateView.handled;
                photoSelectionGenerateView.finish();
                return;
            case 8:
                // The bottom sheet dialog is created once and reused, but its content is inflated
                // again on every open, so the listeners below are attached to the new views each
                // time.
                if (photoSelectionGenerateView.bottomSheetDialog == null) {
                    photoSelectionGenerateView.bottomSheetDialog = new con(photoSelectionGenerateView, 2132017444);
                }
                BottomSheetBehavior bottomSheetBehavior = photoSelectionGenerateView.bottomSheetBehavior;
                // Collapse the sheet if it is currently expanded
                if (bottomSheetBehavior.synchronized_ == 3) {
                    bottomSheetBehavior.protected_(4);
                }
                photoSelectionGenerateView.contentBinding = (EditScreenBinding) ViewBindingInflater.inflate(2131558657, LayoutInflater.from(photoSelectionGenerateView), null);
                photoSelectionGenerateView.contentBinding.ivBack.setOnClickListener(new PhotoSelectionClickListener(photoSelectionGenerateView, 12));
                photoSelectionGenerateView.contentBinding.layoutselect.setOnClickListener(new PhotoSelectionClickListener(photoSelectionGenerateView, 13));
                photoSelectionGenerateView.contentBinding.btnSubmit.setOnClickListener(new PhotoSelectionClickListener(photoSelectionGenerateView, 0));
                photoSelectionGenerateView.bottomSheetDialog.setContentView(photoSelectionGenerateView.contentBinding.root);
                // getWindow() is used here before the null checks below, so this line throws first
                // if the window is missing.
                photoSelectionGenerateView.bottomSheetDialog.getWindow().findViewById(2131362121).setBackgroundResource(android.R.color.transparent);
                if (photoSelectionGenerateView.bottomSheetDialog.getWindow() != null) {
                    photoSelectionGenerateView.bottomSheetDialog.getWindow().addFlags(67108864);
                }
                // Showing a dialog from a finishing activity can fail with a window error, so it
                // is skipped then.
                if (!photoSelectionGenerateView.isFinishing()) {
                    if (photoSelectionGenerateView.bottomSheetDialog.getWindow() != null) {
                        // The window is non-focusable (flag 8) while show() runs and becomes
                        // focusable right after, then resizes for the soft keyboard (mode 16).
                        photoSelectionGenerateView.bottomSheetDialog.getWindow().setFlags(8, 8);
                    }
                    photoSelectionGenerateView.bottomSheetDialog.show();
                    photoSelectionGenerateView.bottomSheetDialog.getWindow().clearFlags(8);
                    photoSelectionGenerateView.bottomSheetDialog.getWindow().setSoftInputMode(16);
                }
                photoSelectionGenerateView.bottomSheetDialog.setOnDismissListener(new DismissClearListener(photoSelectionGenerateView, 2));
                return;
            case 9:
                photoSelectionGenerateView.openCameraCalled = true;
                // With no camera permission, the request is launched and the preview stays open;
                // openCameraCalled lets the permission result know the camera was asked for.
                if (AUX_2.checkSelfPermission(photoSelectionGenerateView, "android.permission.CAMERA") != 0) {
                    photoSelectionGenerateView.requestCameraPermission.launch("android.permission.CAMERA");
                    return;
                } else {
                    photoSelectionGenerateView.openCamera();
                    photoSelectionGenerateView.binding.previewContainer.setVisibility(8);
                    photoSelectionGenerateView.progressDialog.dismiss();
                    return;
                }
            case 10:
                Handler handlerForNext = PhotoSelectionGenerateView.handled;
                boolean initialized = MainApplication.isAppInitialized;
                // Users without a purchase go to the info screen and have their default image id
                // cleared; buyers go straight to image selection with every tool flag false.
                if (!AppConfig.checkPurchase()) {
                    AppConfig.clearDefaultImageId();
                    Intent intent = new Intent(photoSelectionGenerateView, InfoPhotoSelectionActivity.class);
                    intent.putExtra("effectModel", photoSelectionGenerateView.effectModel);
                    intent.putExtra("categoryname", photoSelectionGenerateView.categoryId);
                    photoSelectionGenerateView.startActivity(intent);
                    photoSelectionGenerateView.overridePendingTransition(2130771982, 2130771983);
                    photoSelectionGenerateView.binding.previewContainer.setVisibility(8);
                    photoSelectionGenerateView.progressDialog.dismiss();
                    return;
                }
                Intent selectionIntent = new Intent(photoSelectionGenerateView, ImageSelectionActivity.class);
                selectionIntent.putExtra("effectModel", photoSelectionGenerateView.effectModel);
                selectionIntent.putExtra("categoryname", photoSelectionGenerateView.categoryId);
                selectionIntent.putExtra("isTools", false);
                selectionIntent.putExtra("isUpScale", false);
                selectionIntent.putExtra("isgetFaceImage", false);
                selectionIntent.putExtra("isFaceSwap", false);
                photoSelectionGenerateView.startActivity(selectionIntent);
                photoSelectionGenerateView.overridePendingTransition(2130771982, 2130771983);
                photoSelectionGenerateView.binding.previewContainer.setVisibility(8);
                photoSelectionGenerateView.progressDialog.dismiss();
                return;
            case 11:
                photoSelectionGenerateView.binding.previewContainer.setVisibility(8);
                photoSelectionGenerateView.progressDialog.dismiss();
                return;
            case 12:
                // This assumes the sheet already exists, which holds only after case 8 has built
                // it.
                photoSelectionGenerateView.bottomSheetDialog.dismiss();
                return;
            default:
                photoSelectionGenerateView.alertDialog.show();
                DialogWindowHelper.applyWindowStyle(0, photoSelectionGenerateView.alertDialog.getWindow());
                return;
        }
    }
}
