/*
 * run takes the bitmap and main-thread Handler from whichever of five result screens activity is,
 * writes the bitmap to uri, then posts a report. The report updates screen state where a screen
 * has some, ClothResultActivity's isSaved or UpScaleResultActivity's progress layout, and shows a
 * saved or failed toast. Meant to run off the main thread; the report always goes back through a
 * Handler or runOnUiThread.
 */
package task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ClothResultActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.EnhanceScreenResult;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.FaceSwapResultActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.TextImageResultActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.UpScaleResultActivity;

import java.io.OutputStream;

/**
 * Writes an older result screen's bitmap as PNG into the MediaStore row at uri (on the screen's
 * save executor), then reports on the main thread whether it was saved.
 */
public class SaveImageTask implements Runnable {
    public final int mode;
    public final Activity activity;
    public final Uri uri;

    public SaveImageTask(int mode, Activity activity, Uri uri) {
        this.mode = mode;
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        Handler mainHandler = null;
        // An activity of any other type leaves bitmap null, so nothing is written and the failure
        // toast is shown.
        if (activity instanceof EnhanceScreenResult) {
            bitmap = ((EnhanceScreenResult) activity).upscaledBitmap;
            mainHandler = ((EnhanceScreenResult) activity).mainHandler;
        } else if (activity instanceof ClothResultActivity) {
            bitmap = ((ClothResultActivity) activity).resultBitmap;
            mainHandler = ((ClothResultActivity) activity).mainHandler;
        } else if (activity instanceof FaceSwapResultActivity) {
            bitmap = ((FaceSwapResultActivity) activity).resultBitmap;
            mainHandler = ((FaceSwapResultActivity) activity).mainHandler;
        } else if (activity instanceof TextImageResultActivity) {
            bitmap = ((TextImageResultActivity) activity).resultBitmap;
            mainHandler = ((TextImageResultActivity) activity).mainHandler;
        } else if (activity instanceof UpScaleResultActivity) {
            bitmap = ((UpScaleResultActivity) activity).resultBitmap;
            mainHandler = ((UpScaleResultActivity) activity).mainHandler;
        }
        boolean saved = false;
        // A null bitmap or uri skips the write and reports failure.
        if (bitmap != null && uri != null) {
            // try-with-resources closes the stream whether compress succeeds or throws.
            try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
                // PNG is lossless, so the quality 100 has no effect; compress returning false also
                // counts as not saved.
                saved = out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                // Any failure while opening or writing is logged and reported as not saved.
                e.printStackTrace();
            }
        }
        // Copied into a final local so the lambda below can capture it.
        final boolean done = saved;
        Runnable report = () -> {
            if (activity instanceof ClothResultActivity) {
                ((ClothResultActivity) activity).isSaved = done;
            } else if (activity instanceof UpScaleResultActivity) {
                ((UpScaleResultActivity) activity).binding.progressLayout.setVisibility(View.GONE);
            }
            Toast.makeText(activity, done ? R.string.legacy_saved : R.string.legacy_save_failed, Toast.LENGTH_SHORT).show();
        };
        // Uses the screen's own handler when it has one, else runOnUiThread, which queues the
        // report onto the main thread.
        if (mainHandler != null) {
            mainHandler.post(report);
        } else {
            activity.runOnUiThread(report);
        }
    }
}
