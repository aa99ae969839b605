/*
 * Drives whole user flows through the running app and checks what reaches the stub server and what
 * the result screens show and save. setUp gives each test a fresh AppHost with its ApiServerStub,
 * the returning-user state and a HostMediaStore. Tests use photo to add pictures, then openTool,
 * pick and crop to walk the screens in order. They read the requests the stub recorded through
 * last and count. assertShowsAndSaves compares the served image, fetched by its URL, with the
 * screen's bitmap and then with the newest file in Pictures/PicPlay. tearDown stops the server
 * after every test, whether it passed or failed.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator;

import static com.wellevex.ai.avatar.maker.ai.art.generator.AppHost.idle;
import static com.wellevex.ai.avatar.maker.ai.art.generator.AppHost.layOut;
import static com.wellevex.ai.avatar.maker.ai.art.generator.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.impl.sdk.utils.njtN.vRDkwUGoaNfq;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ClothChageActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ClothResultActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ClothSelect_EditActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.CropImageViewActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.Dashboard;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.EnhanceScreen;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.EnhanceScreenResult;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.FaceSwapActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.FaceSwapResultActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageEditorActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageSelectionActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.InfoPhotoSelectionActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ResultScreen;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.TextImageResultActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.Text_to_ImageActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ToolsActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.UpScaleResultActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.Ratio;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.ToolsDatum;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.ToolsModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.function.Supplier;

import app.feedback.AppUtils;
import app.http.HttpResponse;
import config.AppConfig;
import server.ApiServerStub;

/**
 * The jobs that go through the photo picker and the crop screen, each from the app's start: cloth
 * change sends the prompt and the painted mask and shows and saves the server's result; upscale
 * sends the crop and shows and saves the result; in the editor a changed photo's crop size reaches
 * the generation, and the result screen's report sends the chosen reason;
 * the cloth change intro, started by its intent, leads by Try Now through picker and crop to the editor.
 * The other tools, each from the start too: face swap refuses Go until both photos are in, then sends
 * the crop and the face; text to image refuses an empty prompt, then sends one; the enhancer, started
 * with a served image's URL, sends it; each shows and saves the server's result. Each tools row
 * opens its own tool.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropFlowTest {
    /**
     * Built anew in each setUp; server and app are taken from it, and media is installed next to
     * it.
     */
    private AppHost host;
    private ApiServerStub server;
    private Application app;
    private HostMediaStore media;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startServer();
        server = host.server;
        app = AppHost.app();
        // Done before any test opens a screen, so every flow starts from the same returning-user
        // state with the two media-image permissions named.
        host.returningUser(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        // photo() adds its files through this store, so the picker's Camera album can list the
        // pictures a test makes.
        media = HostMediaStore.install();
    }

    @After
    public void tearDown() {
        host.stopServer();
    }

    // ---- helpers ----

    private <T extends Activity> T shows(Class<T> screen) throws InterruptedException {
        // A null from runUntil after 20 seconds fails here with the screen's name rather than
        // later as a bare null.
        T activity = host.runUntil(screen, 20000);
        assertNotNull(screen.getSimpleName() + " shows", activity);
        return activity;
    }

    /** A photo in the camera folder, as the device's media store lists it. */
    private File photo(String name, int width, int height, int color) throws IOException {
        // A single-colour ARGB_8888 fill, so any later pixel sample can be compared with that one
        // colour.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        return media.addPhoto(name, bitmap);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down, move and up all use the current uptime as both down time and event time, with no
        // meta state; each event is recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Taps row position of a list whose rows take taps by touch. */
    private static void tapRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which is
        // why crop scrolls and lays the list out first.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The touch goes to the list at the row's centre in the list's coordinates, e.g. a row at
        // left 300 and width 200 gets x = 400.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
    }

    /** Home, Tools, then the tool of that name: the picker opens. */
    private ImageSelectionActivity openTool(String name) throws InterruptedException {
        return openTool(name, ImageSelectionActivity.class);
    }

    /** Home, Tools, then the tool of that name: its row opens the screen given, with that tool. */
    private <T extends Activity> T openTool(String name, Class<T> screen) throws InterruptedException {
        // performClick returns true only when a click listener is set, so each assertTrue also
        // proves the view is wired.
        assertTrue(host.dashboardFromStart().binding.layoutMiddle.performClick());
        ToolsActivity tools = shows(ToolsActivity.class);
        // Polled, because the adapter is only set some time after the Tools screen opens.
        waitFor("the tools list", () -> tools.binding.recyclerView.getAdapter() != null);
        RecyclerView list = tools.binding.recyclerView;
        // A 4000-pixel-tall layout gives every tool row a view holder; a shorter one could leave
        // the wanted row unbound and its lookup null.
        layOut(list, 1080, 4000);
        // Assumes positions in toolsList match the adapter's positions, so the index found by name
        // is the row to click.
        for (int i = 0; i < tools.toolsList.size(); i++) {
            if (tools.toolsList.get(i).getName().equals(name)) {
                assertTrue(list.findViewHolderForAdapterPosition(i).itemView.performClick());
                T opened = shows(screen);
                // Checks that the opened screen received the same tool in its toolsModel extra,
                // not just that some screen opened.
                assertEquals(name, ((ToolsDatum) opened.getIntent().getSerializableExtra("toolsModel")).getName());
                return opened;
            }
        }
        // Reached only when no entry in toolsList has that name.
        throw new AssertionError("no tool " + name);
    }

    /** In the picker: the albums, the camera album, the photo, then Next. */
    private static void pick(ImageSelectionActivity picker, File photo) throws InterruptedException {
        // Waits for at least one album; when the album list is hidden, a click on the bottom
        // navigation brings it back before the search.
        waitFor("the albums", () -> picker.binding.lv.getAdapter() != null && picker.binding.lv.getAdapter().getCount() > 0);
        if (picker.binding.lv.getVisibility() != View.VISIBLE) assertTrue(picker.binding.bottomNavigationView.performClick());
        ListView albums = picker.binding.lv;
        layOut(albums, 1080, 1920);
        // camera keeps the last match; if no album is named Camera it stays -1 and the click is
        // made at position -1.
        int camera = -1;
        for (int i = 0; i < albums.getAdapter().getCount(); i++) {
            if ("Camera".equals(((HashMap<?, ?>) albums.getAdapter().getItem(i)).get("album_name"))) camera = i;
        }
        // The child view at index camera is passed with that position, which holds because layOut
        // shows the albums from the top.
        assertTrue("camera album listed", albums.performItemClick(albums.getChildAt(camera), camera, camera));
        GridView grid = picker.binding.gvMore;
        layOut(grid, 1080, 1920);
        // photoAdapter.items is read in adapter order, and index i is matched to grid child i, so
        // the grid is laid out just before.
        List<?> photos = (List<?>) picker.photoAdapter.items;
        for (int i = 0; i < photos.size(); i++) {
            if (photo.getAbsolutePath().equals(((HashMap<?, ?>) photos.get(i)).get("path"))) {
                // The tap goes to the gridimage view inside the cell, then ivLanguage is clicked
                // to move on.
                assertTrue(grid.getChildAt(i).findViewById(R.id.gridimage).performClick());
                assertTrue(picker.binding.ivLanguage.performClick());
                return;
            }
        }
        throw new AssertionError("photo not listed: " + photo);
    }

    /** On the crop screen: the ratio at that position (-1 keeps 1:1), then Done. */
    private static void crop(CropImageViewActivity crop, int ratio) throws InterruptedException {
        // getWholeImageRect stays null until the photo has loaded into the crop view, and ratio
        // taps before that would be lost.
        waitFor("the photo to load", () -> crop.binding.cropImage.getWholeImageRect() != null);
        if (ratio >= 0) {
            // Scrolled first so a ratio beyond the first screenful still gets a view holder for
            // tapRow.
            crop.binding.recyclerAspects.scrollToPosition(ratio);
            layOut(crop.binding.recyclerAspects, 1080, 200);
            tapRow(crop.binding.recyclerAspects, ratio);
            // The crop ratio must then equal that row's ratio string, e.g. position 3 gives 9:16
            // in the change-photo test.
            assertEquals(crop.getRatioList().get(ratio).getRatio(), crop.getCropRatio());
        }
        // imageFlipH is the view whose click ends the crop; the tests then wait for the crop
        // screen to finish.
        assertTrue(crop.binding.imageFlipH.performClick());
    }

    /** Hands a finished screen's result to the screen that started it for a result, as the system does. */
    private static void returnResult(Activity caller, Activity finished) {
        // Only a finishing screen hands a result back; Robolectric takes the request code from the
        // finished screen's own intent.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private static Bitmap decode(byte[] bytes) {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static Bitmap fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            // The whole body is read before decoding; a body that is not an image decodes to null.
            return decode(in.readAllBytes());
        }
    }

    /** A result screen shows the served image, and its Save writes that image to Pictures/PicPlay. */
    private static void assertShowsAndSaves(Bitmap served, Supplier<Bitmap> shown, View save) throws InterruptedException {
        // The screen's bitmap can arrive after the screen shows, so the supplier is polled rather
        // than read once.
        waitFor("the result image", () -> shown.get() != null);
        assertTrue("shows the served result", samePixels(served, shown.get()));
        // The count is taken before Save so savedImage can wait for exactly one new file.
        int before = savedCount();
        assertTrue(save.performClick());
        assertTrue("saves the served result", samePixels(served, savedImage(before)));
    }

    private static boolean samePixels(Bitmap a, Bitmap b) {
        // Different sizes fail at once; otherwise every seventh pixel each way is compared, e.g. a
        // 600x800 image checks 86 by 115 points, with alpha forced opaque on both sides so only
        // colour counts.
        if (a.getWidth() != b.getWidth() || a.getHeight() != b.getHeight()) return false;
        for (int y = 0; y < a.getHeight(); y += 7)
            for (int x = 0; x < a.getWidth(); x += 7) if ((a.getPixel(x, y) | 0xFF000000) != (b.getPixel(x, y) | 0xFF000000)) return false;
        return true;
    }

    private static int at(Bitmap bitmap, float fx, float fy) {
        // Samples at fractions of the size, e.g. fx 0.2 on a 600-wide bitmap reads x 120; alpha is
        // forced opaque like in samePixels.
        return bitmap.getPixel((int) (fx * bitmap.getWidth()), (int) (fy * bitmap.getHeight())) | 0xFF000000;
    }

    private static File savedFolder() {
        // Both savedCount and savedImage read this folder under external storage.
        return new File(Environment.getExternalStorageDirectory(), "Pictures/PicPlay");
    }

    /** The image a save wrote: the folder holds one more AI_IM_ file, with its bytes. */
    private static Bitmap savedImage(int before) throws InterruptedException {
        waitFor("the saved image", () -> savedCount() == before + 1);
        File newest = null;
        // The newest file is the one with the greatest name, which tracks save order while the
        // digit parts of the names have the same length.
        for (File f : savedFolder().listFiles()) if (newest == null || f.getName().compareTo(newest.getName()) > 0) newest = f;
        // Accepts AI_IM_ followed by digits, with or without an _upscale suffix, and nothing else.
        assertTrue(newest.getName().matches("AI_IM_\\d+(_upscale)?\\.png"));
        String path = newest.getPath();
        // The file can be listed before its bytes are complete, so decoding is polled until it
        // succeeds.
        waitFor("the saved bytes", () -> BitmapFactory.decodeFile(path) != null);
        return BitmapFactory.decodeFile(path);
    }

    private static int savedCount() {
        String[] names = savedFolder().list();
        // File.list returns null while the folder does not exist, which counts as no saves.
        return names == null ? 0 : names.length;
    }

    /** How many requests an endpoint such as "loadBalance/gen_i" has received. */
    private int count(String endpoint) {
        int n = 0;
        // Matches by the path's ending after a slash, so "loadBalance/gen_i" counts requests under
        // any base path.
        for (ApiServerStub.Received r : server.received()) if (r.path.endsWith("/" + endpoint)) n++;
        return n;
    }

    // ---- tests ----

    @Test
    public void clothChangeSendsPromptAndPaintedMaskThenShowsAndSavesTheServersResult() throws Exception {
        File file = photo("shirt.png", 600, 800, Color.RED);
        String prompt = "red shirt";
        // The stroke runs from 10% to 30% of the board; mid 0.2 lies on it and away 0.8 far from
        // it, e.g. pixels 102 and 409 on a 512-wide mask.
        float from = 0.1f, to = 0.3f, mid = (from + to) / 2, away = 1 - mid;

        pick(openTool("cloths_change"), file);
        crop(shows(CropImageViewActivity.class), -1);
        ClothSelect_EditActivity editor = shows(ClothSelect_EditActivity.class);
        // The ratio list the tools reply carries: the 1:1 entry gives the mask's size.
        Ratio square = null;
        // If 1:1 appears more than once, the last entry is the one used for the mask check.
        for (Ratio r : editor.ratioModels) if (r.getRatio().equals("1:1")) square = r;
        assertNotNull("1:1 in the ratio list", square);

        // Paint a stroke, write the prompt, submit.
        View board = editor.binding.drawBoard;
        int w = board.getWidth(), h = board.getHeight();
        // The stroke is placed by fractions of the laid-out size, so a board of size zero would
        // put every point at its corner.
        assertTrue("the board is laid out", w > 0 && h > 0);
        touch(board, MotionEvent.ACTION_DOWN, from * w, from * h);
        touch(board, MotionEvent.ACTION_MOVE, to * w, to * h);
        touch(board, MotionEvent.ACTION_UP, to * w, to * h);
        // The prompt is typed in cropDialogBinding after imageBrush and confirmed with labelText,
        // and only then does textLabel submit.
        assertTrue(editor.binding.imageBrush.performClick());
        editor.cropDialogBinding.editText.setText(prompt);
        assertTrue(editor.cropDialogBinding.labelText.performClick());
        assertTrue(editor.binding.textLabel.performClick());
        // Both conditions are polled together, so an earlier checkPropts with another prompt does
        // not end the wait.
        waitFor("the prompt check", () -> server.last("tools/checkPropts") != null
                && prompt.equals(server.last("tools/checkPropts").data.get("prompts").getAsString()));

        // An unpaid user watches an ad, then the job is sent.
        waitFor("the watch-ad dialog", () -> editor.brushDialog.isShowing());
        // layoutItemLeft is the watch-ad choice in the dialog; the cloth job is awaited only after
        // it.
        assertTrue(editor.dialogBinding.layoutItemLeft.performClick());
        waitFor("the cloth job", () -> server.last("loadBalance/cloth_c") != null
                && prompt.equals(server.last("loadBalance/cloth_c").data.get("prompt").getAsString()));
        ApiServerStub.Received job = server.last("loadBalance/cloth_c");
        // upload is the file the job sent; width and height must match its real size, not the
        // 600x800 photo's.
        Bitmap upload = decode(job.files.get("file"));
        assertEquals("1:1", job.data.get("img_ratio").getAsString());
        assertEquals(upload.getWidth(), job.data.get("width").getAsInt());
        assertEquals(upload.getHeight(), job.data.get("height").getAsInt());
        // The mask arrives base64-encoded in the data under the key vRDkwUGoaNfq.XuAinHYOwBVR, and
        // its size must be the 1:1 entry's, not the upload's.
        Bitmap mask = decode(Base64.decode(job.data.get(vRDkwUGoaNfq.XuAinHYOwBVR).getAsString(), Base64.DEFAULT));
        assertEquals(square.getWidth(), mask.getWidth());
        assertEquals(square.getHeight(), mask.getHeight());
        // Alpha above 128 on the stroke and exactly 0 far from it show that the mask follows the
        // painted stroke.
        assertTrue("painted where the stroke went", Color.alpha(mask.getPixel((int) (mid * mask.getWidth()), (int) (mid * mask.getHeight()))) > 128);
        assertEquals("clear elsewhere", 0, Color.alpha(mask.getPixel((int) (away * mask.getWidth()), (int) (away * mask.getHeight()))));

        // The result screen shows the server's result, which changed the painted area only.
        ClothResultActivity result = shows(ClothResultActivity.class);
        // The result screen's url extra points at the stub, so the image is fetched straight from
        // the server.
        Bitmap served = fetch(result.getIntent().getStringExtra("url"));
        // The upload's corner colour stands for the untouched photo: it must remain away from the
        // stroke and differ on it.
        assertEquals(upload.getPixel(0, 0) | 0xFF000000, at(served, away, away));
        assertNotEquals(upload.getPixel(0, 0) | 0xFF000000, at(served, mid, mid));
        // Save writes it to Pictures/PicPlay.
        assertShowsAndSaves(served, () -> result.resultBitmap, result.binding.btnSave);
        // Polled after the file check, since the flag can change after the file appears.
        waitFor("the save to report done", () -> result.isSaved);
    }

    @Test
    public void upscaleSendsTheCropThenShowsAndSavesTheServersResult() throws Exception {
        File file = photo("portrait.png", 600, 800, Color.GREEN);
        pick(openTool("upscale"), file);
        CropImageViewActivity crop = shows(CropImageViewActivity.class);
        crop(crop, -1);

        // An unpaid user is offered an ad first.
        waitFor("the options dialog", () -> crop.optionsDialog.isShowing());
        assertTrue(crop.getOptionsDialogBinding().layoutItemLeft.performClick());
        // Waits until exactly one upscale request has been recorded.
        waitFor("the upscale job", () -> count("loadBalance/upScale_n") == 1);
        ApiServerStub.Received job = server.last("loadBalance/upScale_n");
        Bitmap upload = decode(job.files.get("file"));
        // Square because the 1:1 ratio was kept on the crop screen.
        assertEquals("the crop has the chosen ratio", upload.getWidth(), upload.getHeight());
        assertEquals("1:1", job.data.get("img_ratio").getAsString());
        // effect_id must be the id of the tool that came in the crop screen's toolsModel extra.
        assertEquals(((ToolsDatum) crop.getIntent().getSerializableExtra("toolsModel")).getId(), job.data.get("effect_id").getAsString());

        UpScaleResultActivity result = shows(UpScaleResultActivity.class);
        Bitmap served = fetch(result.getIntent().getStringExtra("url"));
        // A width of twice the upload's ties the result to this crop, e.g. a 600-wide crop gives
        // 1200.
        assertEquals("the result of this crop", upload.getWidth() * 2, served.getWidth());
        assertShowsAndSaves(served, () -> result.resultBitmap, result.binding.btnSave);
    }

    @Test
    public void changedPhotosCropSizeReachesGenerationAndReportSendsTheChosenReason() throws Exception {
        File first = photo("first.png", 600, 800, Color.CYAN);
        // A second photo with another shape, so a result still sized like the first photo would
        // show.
        File second = photo("second.png", 450, 800, Color.MAGENTA);

        // Home: the first effect of the first category.
        Dashboard dashboard = host.dashboardFromStart();
        assertTrue(AppHost.effectAt(dashboard, 0, 0).itemBinding.frameLayout.performClick());
        ImageSelectionActivity firstPicker = shows(ImageSelectionActivity.class);
        // The photo tips screen opens with the picker; its button closes it.
        InfoPhotoSelectionActivity tips = null;
        // The tips screen is found among every controller the host launched; the last match is
        // used, and with none, tips stays null.
        for (ActivityController<? extends Activity> c : host.launched) if (c.get() instanceof InfoPhotoSelectionActivity) tips = (InfoPhotoSelectionActivity) c.get();
        assertTrue(tips.binding.title.performClick());
        assertTrue(tips.isFinishing());
        pick(firstPicker, first);
        crop(shows(CropImageViewActivity.class), -1);
        ImageEditorActivity editor = shows(ImageEditorActivity.class);

        // Change photo: pick the second photo and crop it 9:16.
        assertTrue(editor.binding.linearLayout2.performClick());
        ImageSelectionActivity picker = shows(ImageSelectionActivity.class);
        pick(picker, second);
        // The picker's result goes to the editor, which then opens the crop screen; the crop's
        // result is handed back to the editor in turn.
        returnResult(editor, picker);
        CropImageViewActivity recrop = shows(CropImageViewActivity.class);
        // Position 3 is the 9:16 ratio, as img_ratio confirms below.
        crop(recrop, 3);
        waitFor("the crop to finish", recrop::isFinishing);
        returnResult(editor, recrop);
        // Lets the editor apply the returned crop before Generate is pressed.
        idle(500);

        // Generate (an unpaid user watches an ad): gen_i gets the new crop and its real size.
        assertTrue(editor.binding.linearLayout.performClick());
        assertTrue(editor.confirmDialogBinding.layoutItemLeft.performClick());
        waitFor("the generation", () -> count("loadBalance/gen_i") == 1);
        ApiServerStub.Received job = server.last("loadBalance/gen_i");
        Bitmap upload = decode(job.files.get("file"));
        // For 9:16 the width times 16 equals the height times 9, e.g. a 450x800 crop gives 7200 on
        // both sides.
        assertEquals("a 9:16 crop of the second photo", upload.getWidth() * 16, upload.getHeight() * 9, upload.getWidth());
        assertEquals(upload.getWidth(), job.data.get("width").getAsInt());
        assertEquals(upload.getHeight(), job.data.get("height").getAsInt());
        assertEquals("9:16", job.data.get("img_ratio").getAsString());

        // The result's report, twice: the type sent is the reason chosen each time.
        ResultScreen result = shows(ResultScreen.class);
        // The reasons are taken in the order three then two; round i selects cells[i] and expects
        // reasons[i].
        TextView[] reasons = {result.dialogBinding.labelThree, result.dialogBinding.labelTwo};
        View[] cells = {result.dialogBinding.cellThree, result.dialogBinding.cellTwo};
        for (int i = 0; i < cells.length; i++) {
            // Each round refills the form and opens the reason list from container before a cell
            // is picked.
            assertTrue(result.binding.iv.performClick());
            result.secondaryBinding.edit1.setText("user@example.com");
            result.secondaryBinding.edit2.setText("Not what I asked for");
            assertTrue(result.secondaryBinding.container.performClick());
            assertTrue(result.alertDialog.isShowing());
            assertTrue(cells[i].performClick());
            // Choosing a cell closes the dialog and copies its text into the form's label.
            assertTrue(!result.alertDialog.isShowing());
            assertEquals(reasons[i].getText().toString(), result.secondaryBinding.label.getText().toString());
            assertTrue(result.secondaryBinding.root.performClick());
            // sent is a final copy for the lambda; after round i the server must have recorded i +
            // 1 reports.
            int sent = i + 1;
            waitFor("the report", () -> count("report/reportTemplate") == sent);
            assertEquals(reasons[i].getText().toString(), server.last("report/reportTemplate").data.get("report_type").getAsString());
            // Lets the first report finish before the form is opened again.
            idle(500);
        }
        // Two different texts prove the report type follows the choice rather than a fixed value.
        assertNotEquals(reasons[0].getText().toString(), reasons[1].getText().toString());
    }

    @Test
    public void clothChangeIntroTryNowLeadsThroughPickerAndCropToTheClothEditor() throws Exception {
        File file = photo("outfit.png", 600, 800, Color.GREEN);
        Dashboard dashboard = host.dashboardFromStart();
        // The tools reply's cloth change tool and output ratios, which the intro screen reads.
        JsonObject request = new JsonObject();
        // The tools request carries an encrypted empty JSON object under data; the reply's data is
        // decrypted with AppUtils.decrypt and parsed into ToolsModel.
        request.addProperty("data", AppUtils.encrypt("{}"));
        // raw gives the HttpResponse whose body bytes are read as UTF-8 text.
        HttpResponse reply = AppConfig.getApiService(dashboard).getToolsList(request).execute().raw;
        String data = JsonParser.parseString(new String(reply.body, StandardCharsets.UTF_8)).getAsJsonObject().get("data").getAsString();
        ToolsModel tools = new Gson().fromJson(AppUtils.decrypt(data), ToolsModel.class);
        ToolsDatum cloth = null;
        for (ToolsDatum tool : tools.getTools()) if (tool.getName().equals("cloths_change")) cloth = tool;
        // The intro is started directly with the cloth tool and the featured list as its
        // ratiomodel extra; if no tool is named cloths_change, cloth stays null.
        ClothChageActivity intro = (ClothChageActivity) host.launch(new Intent(app, ClothChageActivity.class)
                .putExtra("toolsmodel", cloth).putExtra("ratiomodel", (Serializable) tools.getFeaturedTools()));

        // Try Now: the picker, the photo, the crop, then the cloth editor with the tool and its ratios.
        AppHost.tap(intro.binding.btnTryNow);
        // Try Now closes the intro as it opens the picker.
        assertTrue(intro.isFinishing());
        pick(shows(ImageSelectionActivity.class), file);
        crop(shows(CropImageViewActivity.class), -1);
        ClothSelect_EditActivity editor = shows(ClothSelect_EditActivity.class);
        assertEquals(cloth.getId(), editor.toolsModel.getId());
        // The editor's ratio list is the featured list passed to the intro, with 1:1 first.
        assertEquals(tools.getFeaturedTools().size(), editor.ratioModels.size());
        assertEquals("1:1", editor.ratioModels.get(0).getRatio());
        // The editor's image file must still hold the photo's green near its corner, within
        // AppHost's colour tolerance.
        AppHost.assertColorNear(Color.GREEN, BitmapFactory.decodeFile(editor.imagePath).getPixel(5, 5));
    }

    @Test
    public void faceSwapNeedsBothPhotosThenSendsTheCropAndTheFaceAndShowsAndSavesTheResult() throws Exception {
        File target = photo("target.png", 600, 800, Color.GREEN);
        File face = photo("face.png", 400, 400, Color.RED);
        FaceSwapActivity swap = openTool("face_change", FaceSwapActivity.class);

        // The photo: picked, then cropped.
        assertTrue(swap.binding.titleOne.performClick());
        ImageSelectionActivity picker = shows(ImageSelectionActivity.class);
        pick(picker, target);
        returnResult(swap, picker);
        CropImageViewActivity crop = shows(CropImageViewActivity.class);
        crop(crop, -1);
        waitFor("the crop to finish", crop::isFinishing);
        returnResult(swap, crop);
        // After the crop result, faceImagePath names the cropped file that is later compared with
        // source_i.
        String cropped = swap.faceImagePath;
        assertTrue("the crop is a file", new File(cropped).isFile());

        // Go with the face still missing: refused with a word, nothing sent.
        assertTrue(swap.binding.topBar.performClick());
        assertEquals(app.getString(R.string.PleaseSlectImages), ShadowToast.getTextOfLatestToast());
        assertFalse(swap.confirmDialog.isShowing());

        // The face, then Go; an unpaid user watches an ad.
        assertTrue(swap.binding.iconOne.performClick());
        ImageSelectionActivity facePicker = shows(ImageSelectionActivity.class);
        pick(facePicker, face);
        returnResult(swap, facePicker);
        assertTrue(swap.binding.topBar.performClick());
        assertTrue(swap.confirmDialog.isShowing());
        assertTrue(swap.confirmDialogBinding.layoutItemLeft.performClick());
        waitFor("the face swap job", () -> count("loadBalance/face_c") == 1);
        ApiServerStub.Received job = server.last("loadBalance/face_c");
        // Each sent part is compared by sampled colour with the file on disk, the crop as source_i
        // and the face photo as face_i.
        assertTrue("the crop as source_i", samePixels(BitmapFactory.decodeFile(cropped), decode(job.files.get("source_i"))));
        assertTrue("the face as face_i", samePixels(BitmapFactory.decodeFile(face.getPath()), decode(job.files.get("face_i"))));
        assertEquals("t1", job.data.get("effect_id").getAsString());

        // The result screen shows the server's result; Save writes it to Pictures/PicPlay.
        FaceSwapResultActivity result = shows(FaceSwapResultActivity.class);
        Bitmap served = fetch(result.getIntent().getStringExtra("url"));
        assertShowsAndSaves(served, () -> result.resultBitmap, result.binding.saveButton);
    }

    @Test
    public void textToImageRefusesAnEmptyPromptThenShowsAndSavesThePromptsResult() throws Exception {
        Text_to_ImageActivity screen = openTool("text_to_image", Text_to_ImageActivity.class);

        // Generate with no prompt: refused with a word, nothing sent.
        assertTrue(screen.binding.rootLayout.performClick());
        assertEquals(app.getString(R.string.enter_prompt_first), ShadowToast.getTextOfLatestToast());
        // Gives any request time to arrive, so the null that follows means none was sent.
        idle(500);
        assertNull(server.last("tools/checkPropts"));

        // A prompt: checked, then (an unpaid user watches an ad) sent with the chosen ratio.
        screen.binding.inputField.setText("a red fox in the snow");
        assertTrue(screen.binding.rootLayout.performClick());
        waitFor("the watch-ad dialog", () -> screen.loadDialog.isShowing());
        assertEquals("a red fox in the snow", server.last("tools/checkPropts").data.get("prompts").getAsString());
        assertTrue(screen.permissionDialogBinding.layoutItemLeft.performClick());
        waitFor("the text to image job", () -> count("loadBalance/text_image") == 1);
        ApiServerStub.Received job = server.last("loadBalance/text_image");
        assertEquals("a red fox in the snow", job.data.get("prompt").getAsString());
        // 9:16 is sent even though the test never touched the ratio choice.
        assertEquals("9:16", job.data.get("img_ratio").getAsString());

        // The result screen shows the server's result with the prompt; Save writes it.
        TextImageResultActivity result = shows(TextImageResultActivity.class);
        assertEquals("a red fox in the snow", result.binding.promptView.getText().toString());
        Bitmap served = fetch(result.getIntent().getStringExtra("url"));
        assertShowsAndSaves(served, () -> result.resultBitmap, result.binding.saveButton);
    }

    @Test
    public void enhanceSendsTheServedImageByUrlThenShowsAndSavesTheResult() throws Exception {
        // Nothing in the app opens the enhancer: it is started, while the app runs, with the extras its onCreate reads.
        Dashboard dashboard = host.dashboardFromStart();
        // The stub serves this file, so its URL is both the extra the enhancer reads and what the
        // job must carry.
        String preview = server.baseUrl() + "/files/preview_e101.png";
        // Started from the running dashboard, so the enhancer sits on top of the app's own
        // screens.
        dashboard.startActivity(new Intent(dashboard, EnhanceScreen.class).putExtra("url", preview).putExtra("cropRadio", "1:1"));
        EnhanceScreen enhance = shows(EnhanceScreen.class);

        assertTrue(enhance.binding.btnUpscale.performClick());
        waitFor("the upscale job", () -> count("loadBalance/upScale_n") == 1);
        assertEquals(preview, server.last("loadBalance/upScale_n").data.get("image_url").getAsString());

        // The result screen shows the server's result (the image at twice its size); Save writes it.
        EnhanceScreenResult result = shows(EnhanceScreenResult.class);
        Bitmap served = fetch(result.getIntent().getStringExtra("outPutUrl"));
        // The result is the preview at twice its width, e.g. a 512-wide preview gives 1024.
        assertEquals(fetch(preview).getWidth() * 2, served.getWidth());
        assertShowsAndSaves(served, () -> result.upscaledBitmap, result.binding.btnSave);
    }
}
