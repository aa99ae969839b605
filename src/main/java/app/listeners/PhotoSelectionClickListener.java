/*
 * Handles taps in the effect-preview screen and in its problem-report bottom sheet, with the
 * action picked by the type given at construction. Type 8 builds the sheet and wires three new
 * listeners of this class (types 12, 13 and 0) into it. Type 13 falls to the default branch, which
 * opens the report-type picker, exitDialog. Types 1 to 5 record the picked type in cachePath, and
 * type 0 checks the inputs and sends the report. Types 6, 9, 10 and 11 open and close the style
 * preview (frame3 plus progressDialog) and move on to the camera or to the next screen. The types
 * share state through fields on the screen, mainly unusedBinding, cachePath and sheetHelper.
 */
package app.listeners;

import app.ui.binding.EditScreenBinding;

import android.content.Intent;
import android.os.Handler;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageSelectionActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.InfoPhotoSelectionActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.PhotoSelectionGenerateView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import dialogs.ThemedDialog;
import app.binding.ViewBindingInflater;
import prN.AUX_2;
import config.AppConfig;
import com.util.DialogWindowHelper;
import app.feedback.AppUtils;

public final class PhotoSelectionClickListener implements View.OnClickListener {
    /**
     * 0 submits the report. 1 to 5 pick a report type. 6 opens the preview, 7 finishes the screen,
     * and 8 opens the report sheet. 9 opens the camera, 10 goes to the next screen, and 11 closes
     * the preview. 12 closes the sheet, and any other value opens the type picker.
     */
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
                // The effect image URL is captured at submit time and sent along with the report.
                photoSelectionGenerateView.pendingUrl = photoSelectionGenerateView.effectModel.getImageUrl();
                // edit2 holds the message, stored in fileName; edit1 holds the email, stored in
                // pendingName.
                photoSelectionGenerateView.fileName = photoSelectionGenerateView.unusedBinding.edit2.getText().toString();
                photoSelectionGenerateView.pendingName = photoSelectionGenerateView.unusedBinding.edit1.getText().toString();
                // The checks run in a fixed order and stop at the first failure, with a short
                // toast. For example, a valid email with an empty message shows "Enter Message",
                // and the report-type check is never reached.
                if (!Patterns.EMAIL_ADDRESS.matcher(photoSelectionGenerateView.pendingName).matches()) {
                    Toast.makeText(photoSelectionGenerateView, "Enter Valid Email", 0).show();
                    return;
                }
                if (photoSelectionGenerateView.fileName == null || photoSelectionGenerateView.fileName.isEmpty()) {
                    Toast.makeText(photoSelectionGenerateView, "Enter Message", 0).show();
                    return;
                }
                // cachePath stays null until one of types 1 to 5 has stored a report type label in
                // it.
                if (photoSelectionGenerateView.cachePath == null) {
                    Toast.makeText(photoSelectionGenerateView, "Select Report Type", 0).show();
                    return;
                }
                // The message is sent only after the email, message and report type have all
                // passed their checks.
                photoSelectionGenerateView.sendReport(photoSelectionGenerateView.pendingName, photoSelectionGenerateView.fileName, photoSelectionGenerateView.cachePath, photoSelectionGenerateView.pendingUrl);
                return;
            case 1:
                Handler handlerForItem1 = PhotoSelectionGenerateView.mainHandler;
                // clearSelection runs first so that only the newly picked row is marked selected.
                photoSelectionGenerateView.clearSelection();
                // Type 1 picks the fifth row; the other types map out of order (2 to the first
                // row, 3 to the third, 4 to the second, 5 to the fourth).
                photoSelectionGenerateView.bottomSheetBinding.imageFive.setSelected(true);
                // The visible label text itself becomes the report type that type 0 sends.
                photoSelectionGenerateView.cachePath = photoSelectionGenerateView.bottomSheetBinding.labelFive.getText().toString();
                // The picker closes and the sheet's label shows the chosen type in a new colour.
                // This uses the current unusedBinding, which type 8 must have created first.
                photoSelectionGenerateView.exitDialog.dismiss();
                photoSelectionGenerateView.unusedBinding.label.setText(photoSelectionGenerateView.cachePath);
                photoSelectionGenerateView.unusedBinding.label.setTextColor(AUX_2.getColor(photoSelectionGenerateView, 2131100499));
                return;
            case 2:
                Handler handlerForItem2 = PhotoSelectionGenerateView.mainHandler;
                photoSelectionGenerateView.clearSelection();
                photoSelectionGenerateView.bottomSheetBinding.imageOne.setSelected(true);
                photoSelectionGenerateView.cachePath = photoSelectionGenerateView.bottomSheetBinding.labelOne.getText().toString();
                photoSelectionGenerateView.exitDialog.dismiss();
                photoSelectionGenerateView.unusedBinding.label.setText(photoSelectionGenerateView.cachePath);
                photoSelectionGenerateView.unusedBinding.label.setTextColor(AUX_2.getColor(photoSelectionGenerateView, 2131100499));
                return;
            case 3:
                Handler handlerForItem3 = PhotoSelectionGenerateView.mainHandler;
                photoSelectionGenerateView.clearSelection();
                photoSelectionGenerateView.bottomSheetBinding.imageThree.setSelected(true);
                photoSelectionGenerateView.cachePath = photoSelectionGenerateView.bottomSheetBinding.labelThree.getText().toString();
                photoSelectionGenerateView.exitDialog.dismiss();
                photoSelectionGenerateView.unusedBinding.label.setText(photoSelectionGenerateView.cachePath);
                photoSelectionGenerateView.unusedBinding.label.setTextColor(AUX_2.getColor(photoSelectionGenerateView, 2131100499));
                return;
            case 4:
                Handler handlerForItem4 = PhotoSelectionGenerateView.mainHandler;
                photoSelectionGenerateView.clearSelection();
                photoSelectionGenerateView.bottomSheetBinding.imageTwo.setSelected(true);
                photoSelectionGenerateView.cachePath = photoSelectionGenerateView.bottomSheetBinding.labelTwo.getText().toString();
                photoSelectionGenerateView.exitDialog.dismiss();
                photoSelectionGenerateView.unusedBinding.label.setText(photoSelectionGenerateView.cachePath);
                photoSelectionGenerateView.unusedBinding.label.setTextColor(AUX_2.getColor(photoSelectionGenerateView, 2131100499));
                return;
            case 5:
                Handler handlerForItem5 = PhotoSelectionGenerateView.mainHandler;
                photoSelectionGenerateView.clearSelection();
                photoSelectionGenerateView.bottomSheetBinding.imageFour.setSelected(true);
                photoSelectionGenerateView.cachePath = photoSelectionGenerateView.bottomSheetBinding.labelFour.getText().toString();
                photoSelectionGenerateView.exitDialog.dismiss();
                photoSelectionGenerateView.unusedBinding.label.setText(photoSelectionGenerateView.cachePath);
                photoSelectionGenerateView.unusedBinding.label.setTextColor(AUX_2.getColor(photoSelectionGenerateView, 2131100499));
                return;
            case 6:
                Handler handlerForPreview = PhotoSelectionGenerateView.mainHandler;
                photoSelectionGenerateView.getClass();
                AppUtils.logAnalyticsEvent(null, "Press_Try_this_style");
                // Showing frame3 together with progressDialog makes up the preview; types 9, 10
                // and 11 each hide both again.
                photoSelectionGenerateView.binding.frame3.setVisibility(View.VISIBLE);
                photoSelectionGenerateView.loadImage(photoSelectionGenerateView.effectModel.getImageUrl());
                photoSelectionGenerateView.progressDialog.show();
                // The window style is applied after show().
                DialogWindowHelper.applyWindowStyle(0, photoSelectionGenerateView.progressDialog.getWindow());
                return;
            case 7:
                Handler handlerForBack = PhotoSelectionGenerateView.mainHandler;
                photoSelectionGenerateView.finish();
                return;
            case 8:
                // The sheet dialog is created once and then reused, while its content is rebuilt
                // on every tap.
                if (photoSelectionGenerateView.sheetHelper == null) {
                    photoSelectionGenerateView.sheetHelper = new ThemedDialog(photoSelectionGenerateView, 2132017444);
                }
                BottomSheetBehavior bottomSheetBehavior = photoSelectionGenerateView.bottomSheetBehavior;
                // Collapse the sheet if it is currently expanded
                if (bottomSheetBehavior.getState() == 3) {
                    bottomSheetBehavior.setState(4);
                }
                // A fresh binding replaces unusedBinding on each open, so types 0 to 5 always act
                // on the sheet now showing.
                photoSelectionGenerateView.unusedBinding = (EditScreenBinding) ViewBindingInflater.inflate(2131558657, LayoutInflater.from(photoSelectionGenerateView), null);
                // On the new sheet, image closes the sheet (type 12), container opens the type
                // picker (type 13, the default branch), and root submits (type 0).
                photoSelectionGenerateView.unusedBinding.image.setOnClickListener(new PhotoSelectionClickListener(photoSelectionGenerateView, 12));
                photoSelectionGenerateView.unusedBinding.container.setOnClickListener(new PhotoSelectionClickListener(photoSelectionGenerateView, 13));
                photoSelectionGenerateView.unusedBinding.root.setOnClickListener(new PhotoSelectionClickListener(photoSelectionGenerateView, 0));
                photoSelectionGenerateView.sheetHelper.setContentView(photoSelectionGenerateView.unusedBinding.getRoot());
                // Makes a view in the sheet's window transparent; it is found by resource id, and
                // getWindow() is used before the null check below.
                photoSelectionGenerateView.sheetHelper.getWindow().findViewById(2131362121).setBackgroundResource(android.R.color.transparent);
                if (photoSelectionGenerateView.sheetHelper.getWindow() != null) {
                    // 67108864 is WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.
                    photoSelectionGenerateView.sheetHelper.getWindow().addFlags(67108864);
                }
                // The sheet is shown only while the activity is not finishing.
                if (!photoSelectionGenerateView.isFinishing()) {
                    if (photoSelectionGenerateView.sheetHelper.getWindow() != null) {
                        // The window is shown with FLAG_NOT_FOCUSABLE (8) and made focusable again
                        // right after show().
                        photoSelectionGenerateView.sheetHelper.getWindow().setFlags(8, 8);
                    }
                    photoSelectionGenerateView.sheetHelper.show();
                    photoSelectionGenerateView.sheetHelper.getWindow().clearFlags(8);
                    // 16 is SOFT_INPUT_ADJUST_RESIZE, so the window resizes for the keyboard while
                    // the user types the email and message.
                    photoSelectionGenerateView.sheetHelper.getWindow().setSoftInputMode(16);
                }
                // DismissClearListener mode 2 runs whenever the sheet is dismissed, whether by
                // type 12 or by the system.
                photoSelectionGenerateView.sheetHelper.setOnDismissListener(new DismissClearListener(photoSelectionGenerateView, 2));
                return;
            case 9:
                // The flag is set before the permission check, so both branches leave it true.
                photoSelectionGenerateView.needsProUnlock = true;
                // With no camera permission, the request is launched and the preview stays open;
                // needsProUnlock lets the screen know on return that the camera was opened.
                if (AUX_2.checkSelfPermission(photoSelectionGenerateView, "android.permission.CAMERA") != 0) {
                    // Without the permission, the launcher is given the camera permission name and
                    // the method returns; the camera is not opened here.
                    photoSelectionGenerateView.pickImageLauncher.launch("android.permission.CAMERA");
                    return;
                } else {
                    // With the permission granted, the camera opens and the preview is closed in
                    // the same step.
                    photoSelectionGenerateView.openCamera();
                    photoSelectionGenerateView.binding.frame3.setVisibility(View.GONE);
                    photoSelectionGenerateView.progressDialog.dismiss();
                    return;
                }
            case 10:
                Handler handlerForNext = PhotoSelectionGenerateView.mainHandler;
                boolean initialized = MainApplication.isNativeAdEnabled;
                // Users for whom checkPurchase() is false have the default image id cleared and go
                // to InfoPhotoSelectionActivity. The other users go straight to
                // ImageSelectionActivity with all four tool flags false.
                if (!AppConfig.checkPurchase()) {
                    AppConfig.clearDefaultImageId();
                    Intent intent = new Intent(photoSelectionGenerateView, InfoPhotoSelectionActivity.class);
                    // Both targets receive the same effectModel and categoryname extras.
                    intent.putExtra("effectModel", photoSelectionGenerateView.effectModel);
                    intent.putExtra("categoryname", photoSelectionGenerateView.categoryId);
                    photoSelectionGenerateView.startActivity(intent);
                    photoSelectionGenerateView.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    // The preview is closed after the next screen starts, in both branches.
                    photoSelectionGenerateView.binding.frame3.setVisibility(View.GONE);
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
                photoSelectionGenerateView.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                photoSelectionGenerateView.binding.frame3.setVisibility(View.GONE);
                photoSelectionGenerateView.progressDialog.dismiss();
                return;
            case 11:
                photoSelectionGenerateView.binding.frame3.setVisibility(View.GONE);
                photoSelectionGenerateView.progressDialog.dismiss();
                return;
            case 12:
                // sheetHelper is non-null here because only type 8 wires up this listener, and
                // type 8 creates the sheet first.
                photoSelectionGenerateView.sheetHelper.dismiss();
                return;
            default:
                // exitDialog is the report-type picker that types 1 to 5 dismiss.
                photoSelectionGenerateView.exitDialog.show();
                DialogWindowHelper.applyWindowStyle(0, photoSelectionGenerateView.exitDialog.getWindow());
                return;
        }
    }
}
