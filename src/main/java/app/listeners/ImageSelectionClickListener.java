/*
 * Handles clicks on the image selection screen, with type choosing the action: go back, cancel
 * with result code 11, open the app's system settings page, request media permission, or confirm
 * the picked image. Confirming records the image as recent through ImageSelectionTask on
 * saveExecutor. It then either returns the path to the caller or starts CropImageViewActivity,
 * depending on which mode flag is set.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.CropImageViewActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageSelectionActivity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import compat.ColorCompat;

public final class ImageSelectionClickListener implements View.OnClickListener {
    // selects which click action onClick() performs
    public final int type;
    public final ImageSelectionActivity activity;

    public ImageSelectionClickListener(ImageSelectionActivity imageSelectionActivity, int i) {
        this.type = i;
        this.activity = imageSelectionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImageSelectionActivity imageSelectionActivity = this.activity;
        switch (this.type) {
            case 0:
                ArrayList arrayList = ImageSelectionActivity.sharedAlbumList;
                imageSelectionActivity.onBackPressed();
                return;
            case 1:
                ArrayList arrayList2 = ImageSelectionActivity.sharedAlbumList;
                imageSelectionActivity.getClass();
                // 11 is neither RESULT_OK (-1) nor RESULT_CANCELED (0), so the caller has to check
                // for 11 itself.
                imageSelectionActivity.setResult(11, new Intent());
                imageSelectionActivity.finish();
                return;
            case 2:
                ArrayList arrayList3 = ImageSelectionActivity.sharedAlbumList;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Launching the settings page through pickImageLauncher routes the return from
                // settings into that launcher's callback in the activity.
                intent.setData(Uri.parse("package:com.wellevex.ai.avatar.maker.ai.art.generator"));
                imageSelectionActivity.pickImageLauncher.launch(intent);
                return;
            case 3:
                ArrayList arrayList4 = ImageSelectionActivity.sharedAlbumList;
                Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent2.setData(Uri.parse("package:com.wellevex.ai.avatar.maker.ai.art.generator"));
                imageSelectionActivity.pickImageLauncher.launch(intent2);
                return;
            case 4:
                ArrayList arrayList5 = ImageSelectionActivity.sharedAlbumList;
                imageSelectionActivity.getClass();
                // z is true when partial access to user-selected media is granted;
                // checkSelfPermission returns 0 for a granted permission.
                boolean z = ColorCompat.checkSelfPermission(imageSelectionActivity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0;
                // Outcomes: partial access granted without READ_MEDIA_IMAGES asks again, no
                // partial access asks, and both granted does nothing.
                if (z && ColorCompat.checkSelfPermission(imageSelectionActivity, "android.permission.READ_MEDIA_IMAGES") != 0) {
                    imageSelectionActivity.requestMediaPermission();
                    return;
                } else if (!z) {
                    imageSelectionActivity.requestMediaPermission();
                    return;
                } else {
                    return;
                }
            case 5:
                ArrayList arrayList6 = ImageSelectionActivity.sharedAlbumList;
                imageSelectionActivity.requestMediaPermission();
                return;
            default:
                // unusedText holds the picked path; when it is null, nothing is saved or returned
                // and only the toast below appears.
                if (imageSelectionActivity.unusedText != null) {
                    // The timestamp is taken once and shared by both recent-image tasks, so both
                    // tables get the same time string.
                    String format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date());
                    // Type 0 runs for every mode. The call returns at once and the insert happens
                    // later on saveExecutor.
                    imageSelectionActivity.saveExecutor.execute(new ImageSelectionTask(imageSelectionActivity, format, 0));
                    // Flags are checked in this order, and only the first one set takes effect:
                    // faceSwapMode, faceImageMode, upScaleMode, outFitMode, replaceMode.
                    if (imageSelectionActivity.faceSwapMode) {
                        Intent intent3 = new Intent();
                        intent3.putExtra("path", imageSelectionActivity.unusedText);
                        imageSelectionActivity.setResult(-1, intent3);
                        imageSelectionActivity.finish();
                        return;
                    } else if (imageSelectionActivity.faceImageMode) {
                        // Face image mode also records the path in the face recent table through
                        // task type 1.
                        imageSelectionActivity.saveExecutor.execute(new ImageSelectionTask(imageSelectionActivity, format, 1));
                        Intent intent4 = new Intent();
                        intent4.putExtra("path", imageSelectionActivity.unusedText);
                        imageSelectionActivity.setResult(-1, intent4);
                        imageSelectionActivity.finish();
                        return;
                    } else if (imageSelectionActivity.upScaleMode) {
                        Intent intent5 = new Intent(imageSelectionActivity, CropImageViewActivity.class);
                        intent5.putExtra("path", imageSelectionActivity.unusedText);
                        intent5.putExtra("isUpScale", true);
                        intent5.putExtra("toolsModel", imageSelectionActivity.toolsModel);
                        imageSelectionActivity.startActivity(intent5);
                        imageSelectionActivity.finish();
                        return;
                    } else if (imageSelectionActivity.outFitMode) {
                        Intent intent6 = new Intent(imageSelectionActivity, CropImageViewActivity.class);
                        intent6.putExtra("path", imageSelectionActivity.unusedText);
                        intent6.putExtra("isOutFit", true);
                        intent6.putExtra("toolsModel", imageSelectionActivity.toolsModel);
                        // The cast throws ClassCastException if ratioModels' runtime type is not
                        // Serializable.
                        intent6.putExtra("ratioModel", (Serializable) imageSelectionActivity.ratioModels);
                        imageSelectionActivity.startActivity(intent6);
                        imageSelectionActivity.finish();
                        return;
                    } else if (imageSelectionActivity.replaceMode) {
                        Intent intent7 = new Intent();
                        intent7.putExtra("path", imageSelectionActivity.unusedText);
                        imageSelectionActivity.setResult(-1, intent7);
                        imageSelectionActivity.finish();
                        return;
                    } else {
                        // With no mode flag set, the crop screen receives the effect model,
                        // category type and name, and effect list along with the path.
                        Intent intent8 = new Intent(imageSelectionActivity, CropImageViewActivity.class);
                        intent8.putExtra("path", imageSelectionActivity.unusedText);
                        intent8.putExtra("effectModel", imageSelectionActivity.effectModel);
                        intent8.putExtra("categoryType", imageSelectionActivity.categoryType);
                        intent8.putExtra("categoryName", imageSelectionActivity.categoryName);
                        intent8.putExtra("effectList", imageSelectionActivity.effectList);
                        imageSelectionActivity.startActivity(intent8);
                        imageSelectionActivity.finish();
                        return;
                    }
                }
                // The toast uses a string resource and the short duration, which is 0.
                Toast.makeText(imageSelectionActivity.activity, 2131952112, 0).show();
                return;
        }
    }
}
