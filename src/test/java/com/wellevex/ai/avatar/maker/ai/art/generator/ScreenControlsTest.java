/*
 * Walks several screens from the dashboard. On each it checks that the controls the code wires are
 * shown, large enough, inside the window, apart from one another and labelled, then taps some to
 * see them act. Unlike the other tests it mostly launches the next screen itself from the Intent
 * the previous one queued, through next(...) and then host.launch. Each tap must therefore be
 * followed by taking its Intent in order. Geometry is measured in the decor view's coordinates by
 * in(); assertUsable combines all the checks, while assertShownAndSized leaves out the word and
 * overlap checks.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator;

import static com.wellevex.ai.avatar.maker.ai.art.generator.AppHost.idle;
import static com.wellevex.ai.avatar.maker.ai.art.generator.AppHost.layOut;
import static com.wellevex.ai.avatar.maker.ai.art.generator.AppHost.rowAt;
import static com.wellevex.ai.avatar.maker.ai.art.generator.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.CropImageViewActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.Dashboard;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageSelectionActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.InfoPhotoSelectionActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MyCreation;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.SettingScreen;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.TextImageResultActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.Text_to_ImageActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ToolsActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.UpgradeProActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.ToolsDatum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.feedback.FeedbackDialog;
import app.support.BillingContext;
import app.ui.binding.EditorBaseBinding;
import ui.adapter.FilterHolder;
import ui.adapter.SettingsBaseHolder;

/**
 * Screens a user reads and taps, each reached from the app's start: every control their
 * code wires is shown with a size, on the screen and clear of the others, has a word (its own text
 * or one laid over it), and acts when tapped.
 */
@RunWith(AppTestRunner.class)
public class ScreenControlsTest {
    private AppHost host;
    private Application app;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startServer();
        app = AppHost.app();
        host.returningUser(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        HostMediaStore media = HostMediaStore.install();
        // Two solid photos, so the picker's grid has exactly two cells to wait for.
        for (int color : new int[]{Color.RED, Color.BLUE}) {
            Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            // The hex colour keeps the names distinct: Color.RED gives photoffff0000.png.
            media.addPhoto("photo" + Integer.toHexString(color) + ".png", bitmap);
        }
    }

    @After
    public void tearDown() {
        host.stopServer();
    }

    private static Intent next(Activity activity) {
        // Removes and returns the oldest intent this activity started, or null when there is none.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Where view lies in root's window (root is the window's top view). */
    private static Rect in(View root, View view) {
        // Starts from the view's own size at the origin and shifts it by the view's offsets inside
        // root. root itself is skipped because it is not its own descendant. Any other view must
        // lie under root, or the offset call throws.
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        if (view != root) ((ViewGroup) root).offsetDescendantRectToMyCoords(view, rect);
        return rect;
    }

    /**
     * Each control is shown, at least 24 dp both ways, inside its window, clear of the others, and
     * reads as a word: its own text, a text laid over it, or a description.
     */
    private static void assertUsable(View root, View... controls) {
        // Scales the 24 dp minimum to pixels: at density 2.0 each control must be at least 48 px
        // wide and high.
        float dp = root.getResources().getDisplayMetrics().density;
        Rect window = in(root, root);
        for (int i = 0; i < controls.length; i++) {
            View c = controls[i];
            String name = name(c);
            assertTrue(name + " shown", c.isShown());
            assertTrue(name + " sized", c.getWidth() >= 24 * dp && c.getHeight() >= 24 * dp);
            Rect r = in(root, c);
            // The control's whole rect must lie inside the window's rect, not just touch it.
            assertTrue(name + " on screen " + r, window.contains(r));
            assertTrue(name + " has a word", hasWord(c) || c.getContentDescription() != null || wordOver(root, root, r));
            // Compares each control only with earlier ones, so each pair is checked once.
            // Rect.intersects ignores shared edges, so controls that only touch pass.
            for (int j = 0; j < i; j++) {
                assertFalse(name + " clear of " + name(controls[j]),
                        Rect.intersects(r, in(root, controls[j])));
            }
        }
    }

    private static String name(View view) {
        // Views without an id, such as recycler rows, are named by their class in failure
        // messages.
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
    }

    private static boolean hasWord(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Whitespace-only text counts as no word, but a non-empty hint does.
            return text.getText().toString().trim().length() > 0 || (text.getHint() != null && text.getHint().length() > 0);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Searches only shown children, so a hidden label cannot give a control its word.
            for (int i = 0; i < group.getChildCount(); i++) if (group.getChildAt(i).isShown() && hasWord(group.getChildAt(i))) return true;
        }
        return false;
    }

    /** A text laid over the rect that lets taps through (not clickable itself). */
    private static boolean wordOver(View root, View view, Rect rect) {
        // A text counts only if it covers exactly the control's rect and is not clickable itself.
        // The search starts at root, so the label may sit anywhere in the window.
        if (view instanceof TextView && view.isShown() && !view.isClickable() && in(root, view).equals(rect)) return hasWord(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (wordOver(root, group.getChildAt(i), rect)) return true;
        }
        return false;
    }

    /** Pictures and other word-less views: shown, on screen and at least 24 dp both ways. */
    private static void assertShownAndSized(View root, View... views) {
        float dp = root.getResources().getDisplayMetrics().density;
        for (View v : views) {
            // These views may have no id, so the messages use their toString.
            assertTrue(v + " shown", v.isShown());
            assertTrue(v + " sized", v.getWidth() >= 24 * dp && v.getHeight() >= 24 * dp);
            assertTrue(v + " on screen", in(root, root).contains(in(root, v)));
        }
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void screensFromTheStartShowTheirControlsWithWordsAndEachActs() throws Exception {
        Dashboard dashboard = host.dashboardFromStart();
        RecyclerView feed = AppHost.feed(dashboard);

        // An effect opens the picker with the photo tips on top of it.
        AppHost.effectAt(dashboard, 0, 0).itemBinding.frameLayout.performClick();
        // The tips intent is queued first and the picker second. Launching the picker first leaves
        // the tips screen on top of it.
        Intent tipsIntent = next(dashboard);
        ImageSelectionActivity picker = (ImageSelectionActivity) host.launch(next(dashboard));
        InfoPhotoSelectionActivity tips = (InfoPhotoSelectionActivity) host.launch(tipsIntent);
        View tipsRoot = tips.getWindow().getDecorView();
        assertUsable(tipsRoot, tips.binding.image, tips.binding.title);
        assertEquals("Got it", text(tips.binding.title));

        // The picker: back, the album switcher, Next; the photos; a chosen photo opens the crop.
        ViewGroup photos = picker.binding.gvRecent;
        // The two photos from setUp fill the recent grid.
        waitFor("the photos", () -> photos.getChildCount() == 2);
        View pickerRoot = picker.getWindow().getDecorView();
        assertUsable(pickerRoot, picker.binding.ivHelp, picker.binding.bottomNavigationView2, picker.binding.ivLanguage);
        assertEquals("Next", text(picker.binding.tvLanguage));
        assertShownAndSized(pickerRoot, photos.getChildAt(0), photos.getChildAt(1));
        picker.binding.bottomNavigationView2.performClick();
        // The switcher toggles between the album list and the photo grid; a second click brings
        // the grid back.
        assertTrue("the switcher opens the album list", picker.binding.lv.isShown());
        picker.binding.bottomNavigationView2.performClick();
        assertTrue("and closes it", picker.binding.gvRecent.isShown());
        photos.getChildAt(0).performClick();
        picker.binding.ivLanguage.performClick();

        // The crop screen: back, rotate, Crop and the ratios.
        CropImageViewActivity crop = (CropImageViewActivity) host.launch(next(picker));
        waitFor("the photo in the cropper", () -> crop.binding.cropImage.getWholeImageRect() != null);
        View cropRoot = crop.getWindow().getDecorView();
        assertUsable(cropRoot, crop.binding.imageRotate, crop.binding.imageFlipV, crop.binding.imageFlipH);
        assertShownAndSized(cropRoot, crop.binding.cropImage);
        RecyclerView ratios = crop.binding.recyclerAspects;
        // Exactly four ratio rows are laid out, and all four are checked as usable.
        assertEquals(4, ratios.getChildCount());
        assertUsable(cropRoot, ratios.getChildAt(0), ratios.getChildAt(1), ratios.getChildAt(2), ratios.getChildAt(3));
        assertEquals("Crop", text(crop.findViewById(R.id.text3)));

        // The rating dialog from the feed: five ratings, then the comment box, Close and Submit.
        FilterHolder ratingRow = (FilterHolder) rowAt(feed, feed.getAdapter().getItemCount() - 1);
        ratingRow.itemBinding.layoutSecond.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditorBaseBinding rating = ((FeedbackDialog) dialog).views;
        View dialogRoot = dialog.getWindow().getDecorView();
        // A rating is chosen first; the checks after it expect the comment box and the Close and
        // Submit buttons that follow.
        rating.layoutLeft.performClick();
        // Gives the dialog a fixed size, so its views have real widths, heights and positions for
        // assertUsable.
        layOut(dialogRoot, 320, 470);
        assertUsable(dialogRoot, rating.layoutTopBar, rating.layoutMidBar, rating.layoutRight, rating.layoutLeft,
                rating.layoutBottomBar, rating.editInput, rating.textTwelve, rating.textThirteen);
        assertEquals("Good", text(rating.textSeven));
        assertEquals("Submit", text(rating.textThirteen));
        assertTrue("the comment box has a hint", rating.editInput.getHint().length() > 0);
        rating.textTwelve.performClick();
        assertFalse("Close dismisses it", dialog.isShowing());

        // The upgrade screen: both plans, Continue and the three links.
        dashboard.binding.layoutBottom.performClick();
        UpgradeProActivity upgrade = (UpgradeProActivity) host.launch(next(dashboard));
        idle(300);
        View upgradeRoot = upgrade.getWindow().getDecorView();
        assertUsable(upgradeRoot, upgrade.binding.backImage, upgrade.binding.headerLayout, upgrade.binding.bodyLayout,
                upgrade.binding.actionLayout, upgrade.binding.authorText, upgrade.binding.tagText, upgrade.binding.countText);
        assertEquals("$39.99/year", text(upgrade.binding.actionText));
        assertEquals("$3.99/week", text(upgrade.binding.footerText));
        // 39.99 over 52 weeks is about 0.769, shown rounded as $0.77.
        assertEquals("the yearly plan's price a week", "$0.77/week", text(upgrade.binding.dateText));
        assertEquals("Privacy Policy", text(upgrade.binding.authorText));
        assertEquals("Terms of Use", text(upgrade.binding.tagText));
        assertEquals("Restore", text(upgrade.binding.countText));
        upgrade.binding.authorText.performClick();
        assertEquals(Intent.ACTION_VIEW, next(upgrade).getAction());
        upgrade.binding.tagText.performClick();
        assertEquals(Intent.ACTION_VIEW, next(upgrade).getAction());
        upgrade.binding.countText.performClick();
        assertEquals(app.getString(R.string.no_app_found), ShadowToast.getTextOfLatestToast());
        // The plan tapped before Continue; the plan id asserted below shows it chose the yearly
        // one.
        upgrade.binding.bodyLayout.performClick();
        idle(1100);
        upgrade.binding.actionLayout.performClick();
        assertEquals("Continue starts the chosen plan's purchase", "basic-subscription-base-plan-yearly", BillingContext.instance.getSelectedPlanId());
        upgrade.binding.backImage.performClick();
        assertTrue(upgrade.isFinishing());

        // My Creations from the settings: back and both tabs; with nothing saved, the notice.
        dashboard.binding.imageTop.performClick();
        SettingScreen settings = (SettingScreen) host.launch(next(dashboard));
        idle(300);
        RecyclerView rows = settings.settingsBinding.recyclerView;
        // A tall layout binds every settings row, so the search below can find the row by its
        // text.
        layOut(rows, 320, 2000);
        View creationsRow = null;
        for (int i = 0; i < rows.getChildCount() && creationsRow == null; i++) {
            if (hasText(rows.getChildAt(i), "My Creations")) creationsRow = rows.getChildAt(i);
        }
        AppHost.clickableIn(creationsRow).performClick();
        MyCreation creations = (MyCreation) host.launch(next(settings));
        // Nothing was saved in this test, only photos added, so My Creations shows its empty
        // notice.
        waitFor("the notice", () -> AppHost.visibleTexts(creations).contains(app.getString(R.string.creations_empty)));
        View tabs = creations.binding.tabFrame;
        assertUsable(creations.getWindow().getDecorView(), creations.binding.imageView, tabs);
        assertEquals(2, creations.binding.tabFrame.getTabCount());
        creations.binding.tabFrame.getTabAt(1).select();
        idle(300);
        // Selecting tab 1 moves the pager to page 1.
        assertEquals(1, creations.binding.viewPagerFrame.getCurrentItem());
        creations.binding.imageView.performClick();
        assertTrue(creations.isFinishing());

        // A tool's result: text to image, generated after the ad; Ratio and Save under the result.
        dashboard.binding.layoutMiddle.performClick();
        ToolsActivity tools = (ToolsActivity) host.launch(next(dashboard));
        waitFor("the tools", () -> tools.toolsAdapter != null);
        List<?> toolList = (List<?>) tools.toolsAdapter.source;
        int textTool = -1;
        // Finds the text-to-image tool by name, as the tool order is not fixed.
        for (int i = 0; i < toolList.size(); i++) if ("text_to_image".equals(((ToolsDatum) toolList.get(i)).getName())) textTool = i;
        ((SettingsBaseHolder) rowAt(tools.binding.recyclerView, textTool)).pageBinding.rootLayout.performClick();
        Text_to_ImageActivity prompt = (Text_to_ImageActivity) host.launch(next(tools));
        prompt.binding.inputField.setText("a red fox in the snow");
        prompt.binding.rootLayout.performClick();
        waitFor("the ad an unpaid user is offered", () -> prompt.loadDialog.isShowing());
        prompt.permissionDialogBinding.layoutItemLeft.performClick();
        TextImageResultActivity result = host.runUntil(TextImageResultActivity.class, 20000);
        assertNotNull("the result screen opens", result);
        waitFor("the result image", () -> result.resultBitmap != null);
        View resultRoot = result.getWindow().getDecorView();
        // The result image counts as a control here, so it must also be sized, inside the window
        // and apart from the buttons.
        assertUsable(resultRoot, result.binding.backButton, result.binding.closeButton, result.binding.resultImage,
                result.binding.ratioButton, result.binding.saveButton);
        result.binding.ratioButton.performClick();
        assertTrue("Ratio opens the ratio choice", result.ratioDialog.isShowing());
    }

    private static boolean hasText(View view, String text) {
        // contentEquals compares the text's characters, so a styled text matches too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (hasText(group.getChildAt(i), text)) return true;
        }
        return false;
    }
}
