/*
 * Starts two screens straight from intents built in the test, after the app has reached the
 * dashboard so its state and the server stub are live. effectFromDashboard takes a real
 * EffectModel from the feed, so the intents carry what the app itself would pass. The first test
 * follows the generating screen to the result screen. It checks the loader's shape, the ratio sent
 * to the server and both result pages. The second fills the style preview's report sheet and
 * checks the request the stub records.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator;

import static com.wellevex.ai.avatar.maker.ai.art.generator.AppHost.assertColorNear;
import static com.wellevex.ai.avatar.maker.ai.art.generator.AppHost.rowAt;
import static com.wellevex.ai.avatar.maker.ai.art.generator.AppHost.tap;
import static com.wellevex.ai.avatar.maker.ai.art.generator.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.google.gson.JsonObject;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.Dashboard;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.GeneratingActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.PhotoSelectionGenerateView;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ResultScreen;
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.ImageResultFragment;
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.VideoResultFragment;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.EffectModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.ui.binding.EditScreenBinding;
import server.ApiServerStub;
import ui.adapter.EffectAdapter;
import ui.adapter.StickerHolder;

/**
 * Screens that the app starts by intent only, each started from a running dashboard with the
 * intent its onCreate reads: the generating screen's result keeps its crop and ratio, and the
 * style preview's report sends the e-mail typed in its e-mail field.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IntentStartedScreensTest {
    private AppHost host;
    /**
     * The stub records requests by endpoint, and server.last returns the newest one with its JSON
     * data.
     */
    private ApiServerStub server;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startServer();
        server = host.server;
        host.returningUser(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        host.stopServer();
    }

    /** The app from its start to the dashboard, and the first effect of the category row at row. */
    private EffectModel effectFromDashboard(int row) throws InterruptedException {
        Dashboard dashboard = host.dashboardFromStart();
        // row counts rows of the dashboard feed. Each row's holder owns an adapter, and the first
        // effect in its list is returned.
        StickerHolder category = (StickerHolder) rowAt(AppHost.feed(dashboard), row);
        return (EffectModel) ((EffectAdapter) category.itemBinding.itemList.getAdapter()).effects.get(0);
    }

    @Test
    public void generatingOpensTheResultWithItsCropAndRatio() throws Exception {
        // Fantasy (category type 2, row 2) and a 9:16 crop: red.
        EffectModel effect = effectFromDashboard(2);
        File crop = new File(AppHost.app().getCacheDir(), "crop.png");
        Bitmap bitmap = Bitmap.createBitmap(180, 320, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(crop)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The extras mirror what the screen reads. cropRadio keeps that spelling, width and height
        // are longs matching the 180 by 320 bitmap, and crop is the file path.
        GeneratingActivity generating = (GeneratingActivity) host.launch(new Intent(AppHost.app(), GeneratingActivity.class)
                .putExtra("gender", "female").putExtra("cropRadio", "9:16").putExtra("effectModel", effect)
                .putExtra("categoryname", 2).putExtra("width", 180L).putExtra("height", 320L).putExtra("crop", crop.getPath()));
        View loader = generating.binding.animationLoader;
        // For 9:16, height should equal width * 16 / 9 within 3 px of rounding, so a loader 180
        // wide must be about 320 tall.
        assertTrue("the loader takes the crop's shape", loader.getWidth() > 0 && Math.abs(loader.getWidth() * 16 / 9 - loader.getHeight()) < 3);

        ResultScreen result = host.runUntil(ResultScreen.class, 30000);
        assertNotNull("generating opens the result screen", result);
        // The ratio reaches the server as img_ratio, and the result screen keeps it as cropRatio.
        assertEquals("9:16", server.last("loadBalance/gen_i").data.get("img_ratio").getAsString());
        assertEquals("9:16", result.cropRatio);
        // The image page shows the crop before the result (the crop inverted, cyan, half and half with the style's colour).
        ImageResultFragment page = (ImageResultFragment) result.pagerAdapter.fragmentList.get(0);
        // beforeImage is the crop itself, so it stays red.
        waitFor("the crop and the result", () -> page.views.comparisonView.beforeImage != null && page.lastBitmap != null);
        assertColorNear(Color.RED, page.views.comparisonView.beforeImage.getPixel(5, 5));
        int style = ApiServerStub.styleColour(server.last("loadBalance/gen_i").data.get("effect_id").getAsString());
        // Red (255,0,0) inverts to cyan (0,255,255), and averaging with the style gives red =
        // style red / 2 and the others (255 + style) / 2; a style green of 100 gives 177.
        assertColorNear(Color.rgb(Color.red(style) / 2, (255 + Color.green(style)) / 2, (255 + Color.blue(style)) / 2),
                page.views.comparisonView.afterImage.getPixel(5, 5));
        // The video page takes the crop with the result, and the effect of its ratio.
        VideoResultFragment video = (VideoResultFragment) result.pagerAdapter.getItem(1);
        // Page 1 is the video page, and its second picture is the crop.
        waitFor("the video page's pictures", () -> video.firstBitmap != null && video.secondBitmap != null);
        assertColorNear(Color.RED, video.secondBitmap.getPixel(5, 5));
        // The video effect is chosen by ratio, with the colon written as an underscore.
        assertEquals("9_16", video.selectedEffect.getEffectId());
    }

    @Test
    public void styleReportGoesOutWithTheEmailTypedInTheEmailField() throws Exception {
        // The first effect of row 0, previewed with categoryname 1.
        EffectModel effect = effectFromDashboard(0);
        PhotoSelectionGenerateView preview = (PhotoSelectionGenerateView) host.launch(new Intent(AppHost.app(), PhotoSelectionGenerateView.class)
                .putExtra("effectModel", effect).putExtra("categoryname", 1));
        waitFor("the style's preview", () -> preview.binding.image2.getDrawable() != null);

        // Report: the e-mail in the e-mail field, the message in the message field, a reason, Submit.
        tap(preview.binding.image4);
        // Tapping image4 attaches the report sheet, which unusedBinding holds; edit1 takes the
        // e-mail and edit2 the message.
        EditScreenBinding sheet = preview.unusedBinding;
        waitFor("the report sheet", () -> sheet.root.isAttachedToWindow());
        sheet.edit1.setText("user@example.com");
        sheet.edit2.setText("The face looks wrong");
        tap(sheet.container);
        // The third reason; its label text is what report_type must carry.
        assertTrue(preview.bottomSheetBinding.cellThree.performClick());
        // Tapping the sheet's root sends the report, and the wait ends once the stub has recorded
        // it.
        tap(sheet.root);
        waitFor("the report", () -> server.last("report/reportTemplate") != null);
        JsonObject report = server.last("report/reportTemplate").data;
        assertEquals("user@example.com", report.get("email_id").getAsString());
        assertEquals("The face looks wrong", report.get("message").getAsString());
        assertEquals(preview.bottomSheetBinding.labelThree.getText().toString(), report.get("report_type").getAsString());
        // template_id carries the effect's image url rather than an id.
        assertEquals(effect.getImageUrl(), report.get("template_id").getAsString());
        waitFor("the sheet to close", () -> !sheet.root.isAttachedToWindow());
        // After sending, the sheet closes and a toast confirms, while the preview screen stays
        // open.
        assertEquals("Report Send", ShadowToast.getTextOfLatestToast());
        assertFalse(preview.isFinishing());
    }
}
