/*
 * Handles every click on the image editor screen with one class, where the action code given at
 * construction selects one of eighteen numbered cases or the default branch. All branches read and
 * write fields of the same ImageEditorActivity (dialogs, view bindings, emailText, contactEmail,
 * outputPath), so the activity holds the shared state. Case 2 builds the report form and attaches
 * new listeners with codes 8, 9 and 11. Cases 3 to 7 write the chosen option into that form's
 * label, so they need case 2 to have run first. Case 11 then reads the label text those cases
 * stored in emailText.
 */
package app.listeners;

import app.feedback.AppUtils;
import app.ui.binding.EditScreenBinding;

import android.content.Intent;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageEditorActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageSelectionActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.TemplateScreen;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.UpgradeProActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import constants.events.EventNames;
import app.binding.ViewBindingInflater;
import dialogs.ThemedDialog;
import config.AppConfig;
import com.util.DialogWindowHelper;
import ads.AdManager;
import compat.ColorCompat;

import org.json.JSONObject;

public final class ImageEditorClickListener implements View.OnClickListener {
    // Selects which control of the editor screen this listener serves.
    public final int action;
    public final ImageEditorActivity activity;

    public ImageEditorClickListener(ImageEditorActivity imageEditorActivity, int i) {
        this.action = i;
        this.activity = imageEditorActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImageEditorActivity imageEditorActivity = this.activity;
        switch (this.action) {
            case 0:
                AppUtils.logAnalyticsEvent(null, EventNames.CLICK_BACK);
                imageEditorActivity.onBackPressed();
                return;
            case 1:
                // Users who are not premium get the confirm dialog, whose buttons lead to cases
                // 13, 14 or 15. Premium users go straight to postInitialization.
                if (!AppConfig.isPremium()) {
                    imageEditorActivity.confirmDialog.show();
                    DialogWindowHelper.setWindowBackgroundColor(0, imageEditorActivity.confirmDialog.getWindow());
                    return;
                } else {
                    imageEditorActivity.postInitialization();
                    return;
                }
            case 2:
                // The dialog is created once and reused, but reportBinding is inflated again on
                // every click and replaces the dialog's content, so text typed in an earlier form
                // is lost.
                if (imageEditorActivity.exitDialog == null) {
                    imageEditorActivity.exitDialog = new ThemedDialog(imageEditorActivity, 2132017444);
                }
                BottomSheetBehavior resultSheetBehavior = imageEditorActivity.resultSheetBehavior;
                // A bottom sheet in state 3 is moved to state 4 before the dialog opens.
                if (resultSheetBehavior.getState() == 3) {
                    resultSheetBehavior.setState(4);
                }
                imageEditorActivity.reportBinding = (EditScreenBinding) ViewBindingInflater.inflate(2131558657, LayoutInflater.from(imageEditorActivity), null);
                // The fresh form's controls are wired to this class: the image dismisses the
                // dialog (8), the container opens the options dialog (9) and the root validates
                // and sends (11).
                imageEditorActivity.reportBinding.image.setOnClickListener(new ImageEditorClickListener(imageEditorActivity, 8));
                imageEditorActivity.reportBinding.container.setOnClickListener(new ImageEditorClickListener(imageEditorActivity, 9));
                imageEditorActivity.reportBinding.root.setOnClickListener(new ImageEditorClickListener(imageEditorActivity, 11));
                imageEditorActivity.exitDialog.setContentView(imageEditorActivity.reportBinding.getRoot());
                // This getWindow() result is used without the null check applied on the following
                // lines.
                imageEditorActivity.exitDialog.getWindow().findViewById(2131362121).setBackgroundResource(android.R.color.transparent);
                if (imageEditorActivity.exitDialog.getWindow() != null) {
                    imageEditorActivity.exitDialog.getWindow().addFlags(67108864);
                }
                // The dialog is shown only while the activity is not finishing. Flag 8 is set just
                // before show() and cleared straight after, so it applies only across that call.
                if (!imageEditorActivity.isFinishing()) {
                    if (imageEditorActivity.exitDialog.getWindow() != null) {
                        imageEditorActivity.exitDialog.getWindow().setFlags(8, 8);
                    }
                    imageEditorActivity.exitDialog.show();
                    imageEditorActivity.exitDialog.getWindow().clearFlags(8);
                    imageEditorActivity.exitDialog.getWindow().setSoftInputMode(16);
                }
                // The dismiss listener is replaced each time this branch runs, even when the
                // dialog was not shown.
                imageEditorActivity.exitDialog.setOnDismissListener(new ImageEditorDismissListener(imageEditorActivity, 0));
                return;
            case 3:
                // Cases 3 to 7 share one pattern: clear every option, mark one, keep its label
                // text in emailText, close the options dialog and copy the text into the form.
                // Case 3 maps to option five, 4 to one, 5 to three, 6 to two and 7 to four.
                // reportBinding must already exist.
                imageEditorActivity.clearOptionSelection();
                imageEditorActivity.optionsBinding.imageFive.setSelected(true);
                imageEditorActivity.emailText = imageEditorActivity.optionsBinding.labelFive.getText().toString();
                imageEditorActivity.optionsDialog.dismiss();
                imageEditorActivity.reportBinding.label.setText(imageEditorActivity.emailText);
                imageEditorActivity.reportBinding.label.setTextColor(ColorCompat.getColor(imageEditorActivity, 2131100499));
                return;
            case 4:
                imageEditorActivity.clearOptionSelection();
                imageEditorActivity.optionsBinding.imageOne.setSelected(true);
                imageEditorActivity.emailText = imageEditorActivity.optionsBinding.labelOne.getText().toString();
                imageEditorActivity.optionsDialog.dismiss();
                imageEditorActivity.reportBinding.label.setText(imageEditorActivity.emailText);
                imageEditorActivity.reportBinding.label.setTextColor(ColorCompat.getColor(imageEditorActivity, 2131100499));
                return;
            case 5:
                imageEditorActivity.clearOptionSelection();
                imageEditorActivity.optionsBinding.imageThree.setSelected(true);
                imageEditorActivity.emailText = imageEditorActivity.optionsBinding.labelThree.getText().toString();
                imageEditorActivity.optionsDialog.dismiss();
                imageEditorActivity.reportBinding.label.setText(imageEditorActivity.emailText);
                imageEditorActivity.reportBinding.label.setTextColor(ColorCompat.getColor(imageEditorActivity, 2131100499));
                return;
            case 6:
                imageEditorActivity.clearOptionSelection();
                imageEditorActivity.optionsBinding.imageTwo.setSelected(true);
                imageEditorActivity.emailText = imageEditorActivity.optionsBinding.labelTwo.getText().toString();
                imageEditorActivity.optionsDialog.dismiss();
                imageEditorActivity.reportBinding.label.setText(imageEditorActivity.emailText);
                imageEditorActivity.reportBinding.label.setTextColor(ColorCompat.getColor(imageEditorActivity, 2131100499));
                return;
            case 7:
                imageEditorActivity.clearOptionSelection();
                imageEditorActivity.optionsBinding.imageFour.setSelected(true);
                imageEditorActivity.emailText = imageEditorActivity.optionsBinding.labelFour.getText().toString();
                imageEditorActivity.optionsDialog.dismiss();
                imageEditorActivity.reportBinding.label.setText(imageEditorActivity.emailText);
                imageEditorActivity.reportBinding.label.setTextColor(ColorCompat.getColor(imageEditorActivity, 2131100499));
                return;
            case 8:
                // exitDialog is created in case 2, which also wires this action.
                imageEditorActivity.exitDialog.dismiss();
                return;
            case 9:
                imageEditorActivity.optionsDialog.show();
                DialogWindowHelper.setWindowBackgroundColor(0, imageEditorActivity.optionsDialog.getWindow());
                return;
            case 10:
                // Any open report dialog is closed before the activity finishes.
                ThemedDialog reportDialog = imageEditorActivity.reportDialog;
                if (reportDialog != null) {
                    reportDialog.dismiss();
                }
                imageEditorActivity.finish();
                return;
            case 11:
                imageEditorActivity.secondaryPath = AppUtils.getAvailableStorageSize();
                imageEditorActivity.contactEmail = imageEditorActivity.reportBinding.edit2.getText().toString();
                imageEditorActivity.outputPath = imageEditorActivity.reportBinding.edit1.getText().toString();
                if (!android.util.Patterns.EMAIL_ADDRESS.matcher(imageEditorActivity.outputPath).matches()) {
                    Toast.makeText(imageEditorActivity, "Enter Valid Email", 0).show();
                    return;
                }
                String message = imageEditorActivity.contactEmail;
                if (message == null || message.isEmpty()) {
                    Toast.makeText(imageEditorActivity, "Enter Message", 0).show();
                    return;
                }
                String reportType = imageEditorActivity.emailText;
                // emailText stays null until one of cases 3 to 7 has run.
                if (reportType == null) {
                    Toast.makeText(imageEditorActivity, "Select Report Type", 0).show();
                    return;
                }
                imageEditorActivity.sendReport(imageEditorActivity.outputPath, message, reportType, imageEditorActivity.secondaryPath);
                return;
            case 12:
                ThemedDialog dialog = imageEditorActivity.reportDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 13:
                // When no rewarded ad is cached and the user is not premium, the loading dialog is
                // shown, a load may start, and the confirm dialog closes. A premium user with no
                // cached ad reaches the null check below, so only the confirm dialog closes.
                AppUtils.logAnalyticsEvent(null, "Click_Watch_an_Ad_generate");
                if (AdManager.rewardedAd == null) {
                    if (!AppConfig.isPremium()) {
                        imageEditorActivity.loadingDialog.show();
                        DialogWindowHelper.setWindowBackgroundColor(0, imageEditorActivity.loadingDialog.getWindow());
                        try {
                            // isLoading is set before load() is called, so a second tap during a
                            // load skips this block. A load also needs the config to have both
                            // keys with "enable" true.
                            if (AdManager.rewardedAd == null && !AdManager.isLoading) {
                                JSONObject adConfig = AdManager.getAdConfig("rewarded_generate_image_button");
                                if (adConfig.has("enable") && adConfig.has("id") && adConfig.getBoolean("enable")) {
                                    AdManager.isLoading = Boolean.TRUE;
                                    String adUnitId = adConfig.getString("id");
                                    // An empty unit id falls back to the fixed id below.
                                    if (adUnitId.length() <= 0) {
                                        adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
                                    }
                                    com.google.android.gms.ads.rewarded.RewardedAd.load(imageEditorActivity, adUnitId, new com.google.android.gms.ads.AdRequest.Builder().build(), new RewardedAdLoadCallback2(imageEditorActivity, imageEditorActivity, 3));
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        // The loading dialog stays up here; case 16 is the branch in this class
                        // that dismisses it.
                        imageEditorActivity.confirmDialog.dismiss();
                        return;
                    }
                }
                com.google.android.gms.ads.rewarded.RewardedAd rewardedAd = AdManager.rewardedAd;
                if (rewardedAd != null) {
                    // The full-screen callback is attached before show() so it is in place for the
                    // ad's events.
                    rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(imageEditorActivity, 3));
                    AdManager.rewardedAd.show(imageEditorActivity, new MultiCallbackListener(0));
                }
                imageEditorActivity.confirmDialog.dismiss();
                return;
            case 14:
                AppUtils.logAnalyticsEvent(null, "Click_try_premium_generate");
                imageEditorActivity.confirmDialog.dismiss();
                imageEditorActivity.startActivity(new Intent(imageEditorActivity, (Class<?>) UpgradeProActivity.class));
                return;
            case 15:
                imageEditorActivity.confirmDialog.dismiss();
                return;
            case 16:
                imageEditorActivity.loadingDialog.dismiss();
                return;
            case 17:
                // The template screen gets the current effect list and category along with
                // isReplace true, and is started through storagePermissionLauncher so its result
                // returns to the activity.
                Intent intent = new Intent(imageEditorActivity, (Class<?>) TemplateScreen.class);
                intent.putExtra("effectModel", imageEditorActivity.effectList);
                intent.putExtra("categoryType", imageEditorActivity.categoryType);
                intent.putExtra("categoryName", imageEditorActivity.categoryName);
                intent.putExtra("isReplace", true);
                imageEditorActivity.storagePermissionLauncher.launch(intent);
                return;
            default:
                // Any code not listed, for example 18 or -1, opens image selection in replace mode
                // through galleryLauncher.
                Intent selectionIntent = new Intent(imageEditorActivity, (Class<?>) ImageSelectionActivity.class);
                selectionIntent.putExtra("isReplace", true);
                imageEditorActivity.galleryLauncher.launch(selectionIntent);
                return;
        }
    }
}
