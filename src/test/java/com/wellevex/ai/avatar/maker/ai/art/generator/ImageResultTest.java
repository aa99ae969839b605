/*
 * Drives the app end to end in Robolectric against a local server stub, with a HostMediaStore that
 * holds one plain-coloured photo. The first test walks through home, the photo picker, crop, the
 * editor and the result screen. It then checks the result's pixels against the crop and the effect
 * colour the server reported, the saved file and its watermark band, each share button's intent,
 * and the full view. The second test starts the share screen directly with a cached image and
 * drives its rate popup with synthetic touches. Each test gets a fresh AppHost, whose recorded
 * activities launched and runUntil read.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator;

import static com.wellevex.ai.avatar.maker.ai.art.generator.AppHost.assertColorNear;
import static com.wellevex.ai.avatar.maker.ai.art.generator.AppHost.idle;
import static com.wellevex.ai.avatar.maker.ai.art.generator.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;


import com.wellevex.ai.avatar.maker.ai.art.generator.activity.CropImageViewActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.Dashboard;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.FullViewScreen;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageEditorActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageSelectionActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ResultScreen;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ShareScreenActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.ImageResultFragment;
import com.wellevex.ai.avatar.maker.ai.art.generator.util.RatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import server.ApiServerStub;

/**
 * The generated image page: from the app's start a photo is generated with an effect, the result
 * page shows the server's result, Save writes it under Pictures/PicPlay (an unpaid user's copy with
 * the watermark) and the share screen opens with that file, whose share buttons send it (an app not on the
 * device is named instead) and whose full view shows it; the share screen's rate popup takes a
 * star tap and acts on Submit.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageResultTest {
    /**
     * One flat colour for the whole photo, so every pixel of any crop has it and the result's
     * centre colour can be predicted.
     */
    private static final int PHOTO_COLOR = Color.rgb(200, 40, 90);
    private AppHost host;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // A fresh host and server per test; tearDown stops that server so the next test can start
        // its own.
        host = new AppHost().startServer();
        app = AppHost.app();
        // Grants the media read permissions as to a returning user, so the picker lists albums
        // without a prompt.
        host.returningUser(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        host.stopServer();
    }

    /** A photo the user has on the device: a plain colour, listed by the media store. */
    private static File photoOnDevice(HostMediaStore media) throws Exception {
        Bitmap photo = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO_COLOR);
        return media.addPhoto("photo.png", photo);
    }

    private <T extends Activity> T launched(Class<T> cls) {
        // Walks host.launched from the newest entry back, so the latest instance of a screen
        // opened twice is returned. Entries whose referent is gone fail isInstance and are
        // skipped.
        for (int i = host.launched.size() - 1; i >= 0; i--) {
            Activity a = host.launched.get(i).get();
            if (cls.isInstance(a)) return cls.cast(a);
        }
        fail(cls.getSimpleName() + " was not opened");
        // fail throws, so this return only ends the method formally.
        return null;
    }

    @Test
    public void generatedImageShowsOnItsPageAndSaveOpensTheShareScreenWithTheSavedFile() throws Exception {
        // Installed before the app starts, so the picker's first media query already finds the
        // photo.
        HostMediaStore media = HostMediaStore.install();
        photoOnDevice(media);

        // Home: tap the first effect of "Trending".
        Dashboard dashboard = host.dashboardFromStart();
        // Row 0, item 0 of the feed; run(1000, null) then lets the click's navigation proceed for
        // a second of host time.
        assertTrue(AppHost.effectAt(dashboard, 0, 0).itemBinding.frameLayout.performClick());
        host.run(1000, null);

        // Picker: the "All Photos" album, its photo, then Next.
        ImageSelectionActivity picker = launched(ImageSelectionActivity.class);
        ListView albums = picker.binding.lv;
        // The album list fills asynchronously. Its first entry must hold exactly the one photo
        // added above.
        waitFor("the albums to load", () -> albums.getAdapter() != null && albums.getAdapter().getCount() > 0);
        albums.performItemClick(null, 0, 0);
        GridView photos = picker.binding.gvMore;
        assertEquals(1, photos.getAdapter().getCount());
        assertTrue(photos.getAdapter().getView(0, null, photos).findViewById(R.id.gridimage).performClick());
        // ivLanguage serves as the picker's Next control.
        assertTrue(picker.binding.ivLanguage.performClick());

        // Crop, then generate on the editor, watching the ad.
        CropImageViewActivity crop = host.runUntil(CropImageViewActivity.class, 5000);
        assertNotNull("the crop screen opens", crop);
        // The cropper loads its image asynchronously; the idle afterwards gives it time to lay out
        // before the confirm tap.
        waitFor("the photo to load into the cropper", () -> crop.binding.cropImage.getImageUri() != null);
        idle(500);
        // imageFlipH confirms the crop, and the editor receives the cropped file's path in its
        // "crop" extra.
        assertTrue(crop.binding.imageFlipH.performClick());
        ImageEditorActivity editor = host.runUntil(ImageEditorActivity.class, 20000);
        assertNotNull("the editor opens with the crop", editor);
        String cropped = editor.getIntent().getStringExtra("crop");
        // linearLayout starts generation and the confirm dialog's left item accepts; the result
        // may take up to two minutes of host time.
        assertTrue(editor.binding.linearLayout.performClick());
        assertTrue(editor.confirmDialogBinding.layoutItemLeft.performClick());
        ResultScreen result = host.runUntil(ResultScreen.class, 120000);
        assertNotNull("the result screen opens", result);

        // The image page shows the server's result for that photo: its colours inverted, half and half
        // with the chosen effect's colour.
        int style = ApiServerStub.styleColour(host.server.last("loadBalance/gen_i").data.get("effect_id").getAsString());
        assertTrue(result.imageUrl.startsWith(host.server.baseUrl()));
        // Page 0 of the result pager is the image page; lastBitmap is set once its picture has
        // loaded.
        ImageResultFragment page = (ImageResultFragment) result.pagerAdapter.fragmentList.get(0);
        waitFor("the result image to load", () -> page.lastBitmap != null);
        assertEquals(View.VISIBLE, page.views.imageView.getVisibility());
        assertEquals(View.GONE, page.views.placeholder.getVisibility());
        assertEquals(View.VISIBLE, page.views.controls.getVisibility());
        idle(100);
        // Each control must be shown, have a width and end above the window's bottom edge, so none
        // is pushed off screen.
        for (View control : new View[]{page.views.controls, result.binding.img, result.binding.iv}) {
            int[] at = new int[2];
            control.getLocationInWindow(at);
            assertTrue("Save, back and Report show inside the window", control.isShown() && control.getWidth() > 0
                    && at[1] + control.getHeight() <= result.getWindow().getDecorView().getHeight());
        }
        Bitmap shown = page.lastBitmap;
        Bitmap photo = BitmapFactory.decodeFile(cropped);
        // The result keeps the crop's size.
        assertEquals(photo.getWidth(), shown.getWidth());
        assertEquals(photo.getHeight(), shown.getHeight());
        int source = photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2);
        // The expected centre is the crop's centre colour inverted, then averaged with the style
        // channel by channel. With a crop pixel of (200,40,90) the inverse is (55,215,165), and a
        // style red of 100 gives red (55+100)/2 = 77 by integer division.
        assertColorNear(Color.rgb((255 - Color.red(source) + Color.red(style)) / 2, (255 - Color.green(source) + Color.green(style)) / 2,
                        (255 - Color.blue(source) + Color.blue(style)) / 2),
                shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));

        // Save: the image file under Pictures/PicPlay, then the share screen with that file.
        assertTrue(page.views.controls.performClick());
        // The result screen finishes as the share screen opens.
        ShareScreenActivity share = host.runUntil(ShareScreenActivity.class, 10000);
        assertNotNull("the share screen opens", share);
        assertTrue(result.isFinishing());
        assertTrue(share.getIntent().getBooleanExtra("isImage", false));
        // "path" carries the saved image's uri, while getFilePath gives the file on disk.
        Uri saved = share.getIntent().getParcelableExtra("path");
        assertNotNull(saved);
        File file = new File(share.getFilePath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Pictures/PicPlay"), file.getParentFile());
        assertTrue(file.getName().matches("AI_IM_\\d+\\.png"));
        Bitmap written = BitmapFactory.decodeFile(file.getPath());
        assertNotNull("the saved file is an image", written);
        assertEquals(shown.getWidth(), written.getWidth());
        // An unpaid user's file carries the watermark in the top right corner (below 28 + 7% of the
        // height, within 25 px of the right edge); elsewhere it is the shown result, which is unchanged.
        int marked = 0;
        // Steps by 2 on both axes, so a quarter of the pixels are checked. The allowed band is the
        // right half, from y 28 up to 28 + 7% of the height, ending 25 px before the right edge.
        // For a 600 by 800 image that is y 28 to 83 and x 300 to 574. At least one pixel there
        // must differ.
        for (int y = 0; y < shown.getHeight(); y += 2) {
            for (int x = 0; x < shown.getWidth(); x += 2) {
                boolean corner = y >= 28 && y < 28 + shown.getHeight() * 0.07f && x >= shown.getWidth() / 2 && x < shown.getWidth() - 25;
                if (written.getPixel(x, y) != shown.getPixel(x, y)) {
                    assertTrue("differs only in the top right corner at " + x + "," + y, corner);
                    marked++;
                }
            }
        }
        assertTrue("the watermark is in the corner", marked > 0);

        // Share: an app not on the device is named in a word and gets nothing.
        assertTrue(share.binding.nextButton.performClick());
        // The first share button's target is absent, so the toast names it followed by the
        // not_installed string, and no activity starts.
        assertEquals("Instagram" + app.getString(R.string.not_installed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(share).getNextStartedActivity());
        // The apps on the device, and the chooser for any other, each get the file.
        for (String pkg : new String[]{"com.whatsapp", "com.facebook.katana"}) {
            PackageInfo installed = new PackageInfo();
            installed.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(installed);
        }
        assertTrue(share.binding.captionButton.performClick());
        assertSharesTheFile(shadowOf(share).getNextStartedActivity(), "com.whatsapp", written);
        assertTrue(share.binding.closeButton.performClick());
        assertSharesTheFile(shadowOf(share).getNextStartedActivity(), "com.facebook.katana", written);
        assertTrue(share.binding.settingsButton.performClick());
        // The last button wraps an unaddressed send in a chooser; EXTRA_INTENT carries that inner
        // send.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertSharesTheFile(chooser.getParcelableExtra(Intent.EXTRA_INTENT), null, written);

        // Full view shows the file.
        AppHost.tapWord(share.getWindow().getDecorView(), R.string.share_full_view);
        // Full view opens from the view whose text is the share_full_view string, and its
        // mediaPath must be the saved file.
        FullViewScreen full = host.runUntil(FullViewScreen.class, 5000);
        assertNotNull("full view opens", full);
        assertEquals(file.getPath(), full.mediaPath);
        waitFor("the image in full view", () -> full.binding.thumbnailImage.getDrawable() != null);
        assertTrue(full.binding.thumbnailImage.isShown());
    }

    /** A send of the image to the package (any app when null), whose stream reads the file's image. */
    private static void assertSharesTheFile(Intent intent, String pkg, Bitmap image) throws Exception {
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        // Null means the send names no package, so the system would offer any app.
        assertEquals(pkg, intent.getPackage());
        assertEquals("image/*", intent.getType());
        Uri stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        Bitmap sent;
        // Reads EXTRA_STREAM through the app's content resolver, so the check sees the bytes a
        // receiving app would get, whether the uri names a file or a provider.
        try (InputStream in = AppHost.app().getContentResolver().openInputStream(stream)) {
            sent = BitmapFactory.decodeStream(in);
        }
        assertEquals(image.getWidth(), sent.getWidth());
        // Pixel (10,10) lies above the watermark band, which starts at y 28.
        assertEquals(image.getPixel(10, 10), sent.getPixel(10, 10));
    }

    private static void tapStar(RatingBar bar, int star) {
        // A star's cell is the star plus padding on both sides. The touch goes to the middle of
        // the chosen star's cell and the middle of the row: with starSize 40 and starPadding 5 the
        // cell is 50, so star 2 is touched at x 75, y 25.
        float cell = bar.starSize + bar.starPadding * 2;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, (star - 0.5f) * cell, cell / 2, 0);
        // Only ACTION_DOWN is sent; the checks below expect the rating to follow the down event
        // alone.
        bar.dispatchTouchEvent(down);
        down.recycle();
    }

    @Test
    public void ratePopupStarTapSetsTheRatingAndSubmitActsOnIt() throws Exception {
        File image = new File(app.getCacheDir(), "shared.png");
        // Any readable image file serves; its pixels are never checked.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        host.launchApp();
        // Waits for the dashboard so MainApplication.preferences is ready before the counter is
        // written.
        assertNotNull(host.runUntil(Dashboard.class, 30000));
        // The popup comes on every third visit (remote config show_rating_popup): this is the third.
        MainApplication.preferences.edit().putInt("show_rate_popup", 2).commit();
        // Launched directly with the path, isImage and ratepop extras the share screen reads.
        Intent intent = new Intent(app, ShareScreenActivity.class)
                .putExtra("path", Uri.fromFile(image)).putExtra("isImage", true).putExtra("ratepop", false);
        ShareScreenActivity share = (ShareScreenActivity) host.launch(intent);
        // The popup is the latest dialog Robolectric recorded, and it must already be showing
        // right after launch.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue("rate popup shown", popup != null && popup.isShowing());
        RatingBar bar = share.getRatingBar();
        // Measures and lays out the bar by hand so its star cells have positions before the
        // touches.
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        bar.layout(0, 0, bar.getMeasuredWidth(), bar.getMeasuredHeight());

        tapStar(bar, 2);
        assertEquals(2f, bar.rating, 0f);
        // A later tap replaces the earlier rating rather than adding to it.
        tapStar(bar, 5);
        assertEquals(5f, bar.rating, 0f);

        // Five stars: Submit marks the popup done, opens the store page and closes the popup.
        assertTrue(popup.findViewById(R.id.submitRating).performClick());
        // Submit stores ratepopupshown as true, starts a VIEW intent for the app's own store
        // listing and dismisses the popup.
        assertTrue(MainApplication.preferences.getBoolean("ratepopupshown", false));
        Intent store = shadowOf(share).getNextStartedActivity();
        assertNotNull("the store page is opened", store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.wellevex.ai.avatar.maker.ai.art.generator", store.getDataString());
        assertFalse(popup.isShowing());
    }
}
