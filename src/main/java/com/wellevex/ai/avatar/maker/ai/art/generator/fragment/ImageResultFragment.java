/*
 * Shows the generated image of ResultScreen, over the source photo for the comparison layouts, and
 * saves it. The view and the arguments are set up in onCreateView; the bitmap reaches lastBitmap
 * through ImageLoadCallback, and saveImage does nothing until it has arrived. Saving inserts a
 * MediaStore row on the main thread, writes the bytes on a single worker thread and reports back
 * on the main thread, where hasError says whether the write succeeded.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.fragment;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.wellevex.ai.avatar.maker.ai.art.generator.R;

import java.io.File;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.binding.ViewBindingInflater;
import app.support.DispatchRunnable;
import app.ui.binding.BeforeAfterBinding;
import config.AppConfig;

/**
 * Image page of ResultScreen: the generated image from the "url" argument, over the cropped photo
 * ("crop") for the before/after layout types (see ImageLoadCallback). Save writes the shown image
 * (watermarked unless VIP) to Pictures/PicPlay, then DispatchRunnable kind 10 opens the share
 * screen with it.
 */
public class ImageResultFragment extends Fragment implements View.OnClickListener {
    public BeforeAfterBinding views;
    public int layoutType;
    public boolean hideAds;
    public Bitmap lastBitmap;
    public Context hostContext;
    public boolean hasError;
    public String cropRatio;
    /**
     * One thread runs the saves one after another, so two quick taps write two files in order
     * rather than at once.
     */
    public final ExecutorService saveExecutor = Executors.newSingleThreadExecutor();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept so saveImage and its worker can reach the content resolver and resources.
        hostContext = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        views = (BeforeAfterBinding) ViewBindingInflater.inflate(R.layout.image_result_fragment_layout, inflater, container);
        Bundle args = requireArguments();
        layoutType = args.getInt("categoryType");
        // Read under the "cropRadio" key that GenerateCallback and ResultScreen use.
        cropRatio = args.getString("cropRadio");
        // The before image only feeds the comparison slider of layout types 2 and 3.
        if ((layoutType == 2 || layoutType == 3) && args.getString("crop") != null) {
            Glide.with(this).asBitmap().load(args.getString("crop")).into(new ImageLoadCallback(this, 0));
        }
        // Kind 1 is the generated image, which is the one saved.
        Glide.with(this).asBitmap().load(args.getString("url")).into(new ImageLoadCallback(this, 1));
        views.controls.setOnClickListener(this);
        return views.getRoot();
    }

    @Override
    public void onClick(View v) {
        if (v == views.controls) {
            saveImage();
        }
    }

    /**
     * As the other result screens save: a MediaStore row under Pictures/PicPlay, the PNG bytes
     * written off the main thread, then kind 10 on the main thread with the row's uri.
     */
    public final void saveImage() {
        // A tap before the image has loaded does nothing.
        if (lastBitmap == null) return;
        // The current time in the name keeps each save a separate file.
        String fileName = "AI_IM_" + System.currentTimeMillis() + ".png";
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.TITLE, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        Uri collection;
        // From Android Q the row names a relative folder, and MediaStore places the file; older
        // versions need the folder made and the full file path given in DATA.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "PicPlay");
        } else {
            collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PicPlay");
            // The folder is made first so the DATA path points into an existing directory.
            folder.mkdirs();
            values.put(MediaStore.MediaColumns.DATA, new File(folder, fileName).getAbsolutePath());
        }
        // insert can return null; then no bytes are written and the save is reported as failed.
        Uri uri = hostContext.getContentResolver().insert(collection, values);
        // A mutable copy is needed so the watermark can be drawn without changing the shown
        // bitmap; VIP users save the original object.
        Bitmap bitmap = AppConfig.isVip() ? lastBitmap : lastBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // TaskRunner kind 6's step: unless VIP, the saved copy (not the shown result) carries the
        // watermark where FrameRenderTask puts it on a video frame: top right, 7 percent of the height.
        if (bitmap != lastBitmap) {
            Bitmap mark = BitmapFactory.decodeResource(hostContext.getResources(), R.drawable.watermark);
            // For example a 1000 px tall image and a 140 px tall mark give scale 0.5, a 70 px
            // mark.
            float scale = bitmap.getHeight() * 0.07f / mark.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            // The mark's right edge ends 25 px inside the image's right edge and its top sits 28
            // px below the image's top, after scaling.
            matrix.postTranslate(bitmap.getWidth() - mark.getWidth() * scale - 25f, 28f);
            new Canvas(bitmap).drawBitmap(mark, matrix, null);
        }
        // Created on the calling main thread so the worker can post its result back there.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        saveExecutor.execute(() -> {
            boolean saved = false;
            if (uri != null) {
                try (OutputStream out = hostContext.getContentResolver().openOutputStream(uri)) {
                    // A null stream or a failed compress both leave saved false.
                    saved = out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Written on the worker before the post, so the runnable sees the result of this save.
            hasError = !saved;
            // Runs on the main thread even when the save failed; uri may then be null.
            mainHandler.post(new DispatchRunnable(10, this, uri));
        });
    }
}
