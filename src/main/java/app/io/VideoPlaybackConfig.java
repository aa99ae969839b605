/*
 * Drives one effect render: start loads the effect's Lottie template into animationView, swaps in
 * the user's text and serves image assets from the VideoProcessor job. start reads processor and
 * animationView, so both must be set first. A parsed composition is handed to a
 * CompositionResultHandler, and fetchBitmap answers every image request Lottie makes for it.
 * deleteFile removes a file by path on older Android versions.
 */
package app.io;

import app.action.ActionDispatcher;
import app.feedback.AppUtils;
import app.files.FileUtils;
import video.AudioPlayer;
import video.VideoProcessor;
import app.work.internal.PlayerCallback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Base64;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.VideoProcessingDialogActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.video.TextDetail;
import com.wellevex.ai.avatar.maker.ai.art.generator.view.Container;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieTask;
import com.airbnb.lottie.TextDelegate;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class VideoPlaybackConfig {
    public PlayerCallback callback;
    public VideoProcessor processor;
    public ActionDispatcher dispatcher;
    public boolean failed;
    public MediaCallback owner;
    public AudioPlayer audioPlayer;
    public Container container;
    public boolean watermarkDisabled;
    public VideoProcessingDialogActivity activity;
    public MovieFileSaver binderConnection;
    public LottieAnimationView animationView;
    public int endFrame;
    public int startFrame;
    public int frameCount;
    public int frameRate;
    public long durationSeconds;
    public int maxFrames;
    public int width;
    public int height;
    public int ratioX;
    public int measuredWidth;
    public int measuredHeight;
    public Bitmap watermark;

    /**
     * Deletes only below API 29; on 29 and up, for a null path or for a missing file it returns
     * doing nothing, and any exception is printed rather than thrown.
     */
    public static void deleteFile(String str) {
        try {
            if (Build.VERSION.SDK_INT >= 29 || str == null || !new File(str).exists()) {
                return;
            }
            new File(str).delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when processor is null. animationView must already be set.
     */
    public final void start() {
        VideoProcessor videoProcessor = this.processor;
        if (videoProcessor != null) {
            String str = videoProcessor.imageAssetsFolder;
            LottieAnimationView lottieAnimationView = this.animationView;
            lottieAnimationView.setImageAssetsFolder(str);
            // Each layer's inputText is the template text to replace and outputText its
            // replacement; TextDelegate keeps them as a map, so a later pair with the same
            // inputText overrides an earlier one.
            TextDelegate lottieDrawable = new TextDelegate(lottieAnimationView);
            for (int i = 0; i < videoProcessor.layerList.size(); i++) {
                String inputText = ((TextDetail) videoProcessor.layerList.get(i)).getInputText();
                String outputText = ((TextDetail) videoProcessor.layerList.get(i)).getOutputText();
                lottieDrawable.setText(inputText, outputText);
            }
            lottieAnimationView.setTextDelegate(lottieDrawable);
            // Only a temp.vfx file in the job's temp directory triggers loading; without it start
            // still sets the asset folder and text delegate but loads no composition.
            File file = new File(videoProcessor.tempDirectory, "temp.vfx");
            if (file.exists()) {
                try {
                    String content = FileUtils.readText(file.getAbsolutePath());
                    String string = FirebaseRemoteConfig.getInstance().getString("AED");
                    // The template is stored Base64-encoded and AES-encrypted with a key from remote config.
                    try {
                        Charset charset = StandardCharsets.UTF_8;
                        byte[] keyBytes = string.getBytes(charset);
                        byte[] ivBytes = AppUtils.iv;
                        // Flag 2 is Base64.NO_WRAP, matching content encoded as one unbroken line.
                        byte[] encrypted = Base64.decode(content.getBytes(charset), 2);
                        IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
                        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
                        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                        // Mode 2 is Cipher.DECRYPT_MODE.
                        cipher.init(2, keySpec, ivSpec);
                        byte[] decrypted = cipher.doFinal(encrypted);
                        content = new String(decrypted, charset);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Gson parses the text and writes it back out; malformed JSON throws here and
                    // is caught below, in which case no composition loads.
                    String str2 = com.google.gson.JsonParser.parseString(content).toString();
                    // A null cache key means the composition is not cached, so each call parses
                    // the JSON again.
                    LottieTask<com.airbnb.lottie.LottieComposition> task = LottieCompositionFactory.fromJsonString(str2, null);
                    // A loaded composition goes to CompositionResultHandler along with this
                    // config; a failure is only printed.
                    task.addListener(new CompositionResultHandler(this));
                    task.addFailureListener(Throwable::printStackTrace);
                    // Every image asset Lottie requests for this view is resolved through
                    // fetchBitmap.
                    lottieAnimationView.setImageAssetDelegate(this::fetchBitmap);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * The image of an asset at the asset's size (Lottie draws an image at the size it is given): the
     * job's frame of the same name (the user's photos fill the first two), else the file in the
     * effect's images folder.
     */
    public final Bitmap fetchBitmap(LottieImageAsset asset) {
        Bitmap image = null;
        // Stops at the first matching name; e.g. asset face1.png matches the frameNames entry
        // face1 and takes the bitmap at the same index in imageDetails, so the two lists must stay
        // index-aligned.
        for (int i = 0; i < processor.frameNames.size() && image == null; i++) {
            if (asset.getFileName().equals(processor.frameNames.get(i) + ".png")) {
                image = processor.imageDetails.get(i).getBitmap();
            }
        }
        if (image == null) {
            // imageDir is joined directly to the file name, so it must end with a separator;
            // decodeFile returns null when the file is missing or cannot be decoded.
            image = BitmapFactory.decodeFile(processor.imageDir + asset.getFileName());
        }
        // Filtering is on for smoother scaling; when neither source yields an image, null is
        // returned and Lottie has no bitmap for that asset.
        return image == null ? null : Bitmap.createScaledBitmap(image, asset.getWidth(), asset.getHeight(), true);
    }
}
