/*
 * Runs the photo-to-video path end to end with Robolectric's native graphics, so drawing and
 * decoding produce real pixels that the colour checks can read. Four private steps each return the
 * next screen: openEffect, pickPhoto, cropAt, generate. The test then checks the video fragment's
 * two bitmaps and its task's output size and frame names. Last come the media-store row, the MP4
 * bytes Save produced, and the share screen's extras. The two-colour photo lets one pixel near the
 * left edge show whether the crop and the server's colour change were applied.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator;

import static com.wellevex.ai.avatar.maker.ai.art.generator.AppHost.idle;
import static com.wellevex.ai.avatar.maker.ai.art.generator.AppHost.layOut;
import static com.wellevex.ai.avatar.maker.ai.art.generator.AppHost.rowAt;
import static com.wellevex.ai.avatar.maker.ai.art.generator.AppHost.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieTask;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.CropImageViewActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.Dashboard;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageEditorActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageSelectionActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ResultScreen;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ShareScreenActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.VideoProcessingDialogActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.VideoResultFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executor;

import server.ApiServerStub;
import ui.adapter.StickerHolder;
import ui.adapter.ToolHolder;

/**
 * Photo to video, from the app's start: a Fantasy effect (category type 2), a photo from the
 * gallery, a 9:16 crop, Generate; the result screen's Video tab loads its effect (served by the API
 * server stand-in), plays it with the generated picture at the crop's ratio, and Save renders the
 * MP4 into Movies/PicPlay and opens the share screen with it.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoToVideoTest {
    private AppHost host;
    private HostMediaStore media;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startServer();
        // Also grants the partial photo access permission, so the picker can list the gallery
        // photo added below.
        host.returningUser(Manifest.permission.READ_MEDIA_IMAGES, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        media = HostMediaStore.install();
        // One photo in the gallery: left half red, right half blue.
        Bitmap photo = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        // x below 200 is red and the rest blue, so any pixel at x = 2 of an uncropped or
        // left-anchored picture reads red.
        for (int y = 0; y < 400; y++) for (int x = 0; x < 400; x++) photo.setPixel(x, y, x < 200 ? Color.RED : Color.BLUE);
        media.addPhoto("photo.png", photo);
    }

    @After
    public void tearDown() {
        host.stopServer();
    }

    @Test
    public void videoTabPlaysTheResultAndSaveWritesTheMp4ThatTheShareScreenOpens() throws Exception {
        Dashboard dashboard = host.dashboardFromStart();

        // Fantasy's second effect, the photo cropped at the fourth ratio row (9:16), Generate.
        ImageSelectionActivity picker = openEffect(dashboard, 1);
        CropImageViewActivity crop = pickPhoto(picker);
        ImageEditorActivity editor = cropAt(crop, 3);
        ResultScreen result = generate(editor);
        // Ratio row 3 is the 9:16 choice, which sets the crop's height at 16/9 of its width.
        assertEquals("9:16", result.cropRatio);

        // Pager item 1 is the Video tab's fragment; it loads its bitmaps before the tab is
        // selected.
        VideoResultFragment video = (VideoResultFragment) result.pagerAdapter.getItem(1);
        waitFor("the result and the photo to load", () -> video.firstBitmap != null && video.secondBitmap != null);
        // The effect's two pictures: the server's result (the crop inverted, red turning cyan, half and
        // half with the effect's colour) and the crop.
        int style = ApiServerStub.styleColour(host.server.last("loadBalance/gen_i").data.get("effect_id").getAsString());
        AppHost.assertColorNear(Color.rgb(Color.red(style) / 2, (255 + Color.green(style)) / 2, (255 + Color.blue(style)) / 2),
                video.firstBitmap.getPixel(2, video.firstBitmap.getHeight() / 2));
        // The second bitmap is the crop itself, so its left edge is still the photo's red.
        AppHost.assertColorNear(Color.RED, video.secondBitmap.getPixel(2, video.secondBitmap.getHeight() / 2));

        // Selecting the tab starts the effect; the wait below needs both a parsed composition and
        // running playback.
        result.binding.vpTabs.getTabAt(1).select();
        waitFor("the effect to play", () -> video.binding.animation.getComposition() != null && video.binding.animation.isAnimating());
        // 180 by 320 is 9:16, so the output keeps the crop's ratio.
        assertEquals(180, video.videoTask.outputWidth);
        assertEquals(320, video.videoTask.outputHeight);
        // The effect has three image slots; the first two take the result and the crop as the same
        // bitmap objects, checked with assertSame.
        assertEquals(Arrays.asList("image_0", "image_1", "image_2"), video.videoTask.frameNames);
        assertSame(video.firstBitmap, video.videoTask.imageDetails.get(0).getBitmap());
        assertSame(video.secondBitmap, video.videoTask.imageDetails.get(1).getBitmap());
        assertEquals(3, video.binding.animation.getComposition().getImages().size());

        // Remove watermark, a word beside its art, offers the watermark dialog.
        AppHost.tapWord(video.getView(), R.string.legacy_remove_watermark);
        assertTrue(video.watermarkDialog.isShowing());
        video.watermarkDialog.dismiss();
        idle(500);

        // Save renders the video. The effect is parsed before the export listens for it, as on a
        // fast device: its task already holds the composition when the listener is added.
        Executor parser = LottieTask.EXECUTOR;
        // An inline executor makes parsing finish at once; the finally block restores the
        // library's executor even if an assert inside fails.
        LottieTask.EXECUTOR = Runnable::run;
        VideoProcessingDialogActivity processing;
        try {
            assertTrue(video.binding.linear.performClick());
            processing = host.runUntil(VideoProcessingDialogActivity.class, 10000);
            assertNotNull("Save opens the processing screen", processing);
            // Runs up to two minutes until the processing screen has a media uri and that row's
            // is_pending is 0.
            host.run(120000, a -> processing.mediaUri != null && published(processing.mediaUri));
        } finally {
            LottieTask.EXECUTOR = parser;
        }
        // The playback config of an unpaid user keeps the watermark.
        assertFalse("an unpaid user's video carries the watermark", processing.videoPlaybackConfig1.watermarkDisabled);
        Uri uri = processing.mediaUri;
        assertNotNull("the video was saved", uri);
        ContentValues row = row(uri);
        File mp4 = new File(row.getAsString("_data"));
        // The file must sit directly in the app's folder under the external Movies directory.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Movies/PicPlay"), mp4.getParentFile());
        assertTrue(mp4.getName(), mp4.getName().matches("PicPlay_\\d+\\.mp4"));
        assertEquals(Integer.valueOf(0), row.getAsInteger("is_pending"));
        // The video table holds exactly this row, so the save left no second or pending entry.
        assertEquals("one Save makes one video entry, none left pending", Collections.singletonList(row), media.rows("video"));
        byte[] bytes = Files.readAllBytes(mp4.toPath());
        // H.264 frames as the host's MediaMuxer writes them (samples only): each an SPS, PPS and IDR slice.
        assertArrayEquals(new byte[]{0, 0, 0, 1, 0x67, 66}, Arrays.copyOf(bytes, 6));
        assertEquals("one frame per animation frame after the first", 9, count(bytes, new byte[]{0, 0, 0, 1, 0x65}));

        // Done opens the share screen with the video.
        AppHost.tap(processing.binding.imageBadge);
        ShareScreenActivity share = host.runUntil(ShareScreenActivity.class, 10000);
        assertNotNull("the share screen opens", share);
        // The share screen gets the saved uri, not a file path, and the isImage flag false marks
        // it as a video.
        assertEquals(uri, share.getIntent().getParcelableExtra("videoUri"));
        assertFalse(share.getIntent().getBooleanExtra("isImage", true));
    }

    private ImageSelectionActivity openEffect(Dashboard dashboard, int effectIndex) throws InterruptedException {
        RecyclerView rows = AppHost.feed(dashboard);
        // Trending, the ad row, then Fantasy (category type 2).
        StickerHolder fantasy = (StickerHolder) rowAt(rows, 2);
        assertEquals("Fantasy", fantasy.itemBinding.titleText.getText().toString());
        // The inner horizontal list is laid out so the holder at effectIndex exists.
        layOut(fantasy.itemBinding.itemList, 1080, 600);
        ToolHolder effect = (ToolHolder) fantasy.itemBinding.itemList.findViewHolderForAdapterPosition(effectIndex);
        assertTrue(effect.itemBinding.frameLayout.performClick());
        // The tips screen comes on top of the picker; its buttons only close it.
        Intent intent;
        ImageSelectionActivity picker = null;
        // Drains every queued start intent, so later calls see no leftover ones. Only the picker
        // is launched; the tips intent is dropped.
        while ((intent = shadowOf(dashboard).getNextStartedActivity()) != null) {
            if (intent.getComponent().getClassName().equals(ImageSelectionActivity.class.getName())) {
                // categoryType 2 is the Fantasy category the effect belongs to.
                assertEquals(2, intent.getIntExtra("categoryType", -1));
                picker = (ImageSelectionActivity) host.launch(intent);
            }
        }
        assertNotNull("the effect opens the photo picker", picker);
        return picker;
    }

    private CropImageViewActivity pickPhoto(ImageSelectionActivity picker) throws InterruptedException {
        // Waits for the album list and the list view's adapter, since the album click below needs
        // both.
        waitFor("the albums to load", () -> picker.albumList != null && !picker.albumList.isEmpty() && picker.binding.lv.getAdapter() != null);
        // The albums, then the first one (All Photos), then its photo, then the confirm button.
        assertTrue(picker.binding.bottomNavigationView.performClick());
        ListView albums = picker.binding.lv;
        // Builds row 0's view outside the list and fires the list's item click, so no layout of
        // the list is needed.
        albums.performItemClick(albums.getAdapter().getView(0, null, albums), 0, 0);
        // Builds the first grid cell the same way and clicks its image, which picks the one
        // gallery photo.
        View cell = picker.binding.gvMore.getAdapter().getView(0, null, picker.binding.gvMore);
        assertTrue(cell.findViewById(R.id.gridimage).performClick());
        assertTrue(picker.binding.ivLanguage.performClick());
        CropImageViewActivity crop = host.runUntil(CropImageViewActivity.class, 10000);
        assertNotNull("the picked photo opens the crop screen", crop);
        return crop;
    }

    private ImageEditorActivity cropAt(CropImageViewActivity crop, int ratioIndex) throws InterruptedException {
        waitFor("the photo to load into the cropper", () -> crop.binding.cropImage.getImageUri() != null && crop.binding.cropImage.getWholeImageRect() != null);
        RecyclerView ratios = crop.binding.recyclerAspects;
        // Scrolls and idles so the holder at ratioIndex is bound; findViewHolderForAdapterPosition
        // is null for an unbound position.
        ratios.scrollToPosition(ratioIndex);
        idle(100);
        AppHost.tap(ratios.findViewHolderForAdapterPosition(ratioIndex).itemView);
        // imageFlipH is the control that confirms the crop here, as the editor opening next shows.
        assertTrue(crop.binding.imageFlipH.performClick());
        ImageEditorActivity editor = host.runUntil(ImageEditorActivity.class, 20000);
        assertNotNull("the crop opens the editor", editor);
        return editor;
    }

    private ResultScreen generate(ImageEditorActivity editor) throws InterruptedException {
        // Generate, then "watch an ad" in the confirm dialog an unpaid user gets.
        assertTrue(editor.binding.linearLayout.performClick());
        assertTrue(editor.confirmDialog.isShowing());
        assertTrue(editor.confirmDialogBinding.layoutItemLeft.performClick());
        // Allows two minutes because generating waits on the server's result.
        ResultScreen result = host.runUntil(ResultScreen.class, 120000);
        assertNotNull("generating opens the result screen", result);
        return result;
    }

    // ---- helpers ----

    /** The media store's row of a video uri. */
    private ContentValues row(Uri uri) {
        for (ContentValues row : media.rows("video")) {
            // Matches the row whose _id equals the uri's last segment; gives null when the uri
            // names no row in the video table.
            if (row.getAsString("_id").equals(uri.getLastPathSegment())) return row;
        }
        return null;
    }

    /** Whether the row of uri is out of its pending state (visible to other apps). */
    private boolean published(Uri uri) {
        ContentValues row = row(uri);
        // Compares from the Integer side, so a missing is_pending value counts as not published
        // instead of failing.
        return row != null && Integer.valueOf(0).equals(row.getAsInteger("is_pending"));
    }

    private static int count(byte[] data, byte[] pattern) {
        int n = 0;
        outer:
        for (int i = 0; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            n++;
        }
        return n;
    }
}
