/*
 * Drives the app's home flow under Robolectric, from the dashboard reached at start to the screens
 * its taps open. Before each test, setUp builds a fresh AppHost, starts its server and calls
 * returningUser with both the newer and the older read-image permission names; tearDown reconnects
 * the network and stops the server. Tests find the AiStyleFragment with styles, wait with
 * waitForRows, then tap views and pop the started intents with nextStarted, newest first. The
 * network state, MainApplication.preferences and the test purchase are shared state that a test
 * must restore if it changes them.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator;

import static com.wellevex.ai.avatar.maker.ai.art.generator.AppHost.idle;
import static com.wellevex.ai.avatar.maker.ai.art.generator.AppHost.layOut;
import static com.wellevex.ai.avatar.maker.ai.art.generator.AppHost.rowAt;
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
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.Dashboard;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageSelectionActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.InfoPhotoSelectionActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.LanguageActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MyCreation;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ProActiveActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.SettingScreen;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.TemplateScreen;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ToolsActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.UpgradeProActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.AiStyleFragment;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.EffectModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.billing2.BillingConnection;
import app.feedback.FeedbackDialog;
import app.ui.binding.LinearGroupBinding;
import config.PurchaseTestSupport;
import server.ApiServerStub;
import ui.adapter.AdViewHolder;
import ui.adapter.CategoryAdapter;
import ui.adapter.EffectAdapter;
import ui.adapter.FilterHolder;
import ui.adapter.OptionViewHolder;
import ui.adapter.PreviewHolder2;
import ui.adapter.StickerHolder;
import ui.adapter.ToolHolder;

/**
 * Home: the dashboard reached from the app's start lists the categories and effects the
 * server stand-in serves; an effect tap opens image selection; a failed load offers a retry;
 * "see all" opens the template screen (normal and replace mode); the dashboard's buttons open
 * upgrade, settings and tools; back shows the exit sheet. Each settings row opens what it names; the
 * feed's rating row sends the feedback mail for one star and asks for the in-app review for five.
 */
@RunWith(AppTestRunner.class)
public class HomeDashboardTest {
    /**
     * Rebuilt in every setUp, so no test sees another test's host.
     */
    private AppHost host;
    /**
     * Records the requests it receives, so a test can check with last that the app actually called
     * an endpoint.
     */
    private ApiServerStub server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The server starts before any screen opens, so the dashboard's first load reaches it.
        host = new AppHost().startServer();
        server = host.server;
        app = AppHost.app();
        host.returningUser(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Reconnect first, so a test that went offline does not leave the shared connectivity
        // shadow with no network.
        setOnline(true);
        host.stopServer();
    }

    // ---- helpers ----

    private void setOnline(boolean online) {
        // Offline is shown to the app as a null active NetworkInfo; online is a connected Wi-Fi
        // NetworkInfo.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : null;
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    private static AiStyleFragment styles(Dashboard dashboard) {
        // The style list is the fragment hosted in bottomNavHost; the assertion fails with a clear
        // message when it is missing or not yet attached.
        AiStyleFragment fragment = (AiStyleFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.bottomNavHost);
        assertNotNull("AiStyleFragment in bottomNavHost", fragment);
        return fragment;
    }

    private static void waitForRows(AiStyleFragment fragment) throws InterruptedException {
        // The adapter is set only after the load returns, so its presence marks the load as done;
        // the extra idle lets the rows bind before tests read them.
        waitFor("the categories to load", () -> fragment.binding.recyclerView.getAdapter() != null);
        idle(200);
    }

    /**
     * Every element must be an EffectModel; anything else throws ClassCastException.
     */
    private static List<String> ids(List<?> effects) {
        List<String> ids = new ArrayList<>();
        for (Object e : effects) ids.add(((EffectModel) e).getId());
        return ids;
    }

    private static Intent nextStarted(Activity activity) {
        // Pops the most recently started intent, or returns null when nothing more was started, so
        // repeated calls walk back through the screens in reverse order.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The intent must name a component; an implicit intent would fail in getComponent.
     */
    private static void assertOpens(Class<?> screen, Intent intent) {
        assertNotNull("a screen was opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    // ---- tests ----

    @Test
    public void dashboardFromStartShowsServedCategoriesAndEffectTapOpensImageSelection() throws Exception {
        Dashboard dashboard = host.dashboardFromStart();
        AiStyleFragment fragment = styles(dashboard);
        waitForRows(fragment);

        // A non-null last request for this path proves the categories came from the server and not
        // from anything cached.
        assertNotNull("the request reached the server", server.last("effects/getExplore"));
        RecyclerView list = fragment.binding.recyclerView;
        CategoryAdapter adapter = (CategoryAdapter) list.getAdapter();
        // Trending, the ad row (unpaid user), Fantasy, Classic, then the feedback row.
        assertEquals(5, adapter.getItemCount());

        // The two arrays line up by adapter position; null marks the ad row at 1, which has no
        // title and no effects.
        String[] titles = {"Trending", null, "Fantasy", "Classic"};
        String[][] effects = {{"e101", "e102", "e103"}, null, {"e201", "e202"}, {"e301", "e302"}};
        for (int i = 0; i < titles.length; i++) {
            RecyclerView.ViewHolder row = rowAt(list, i);
            if (titles[i] == null) {
                assertTrue("ad row at 1", row instanceof AdViewHolder);
                continue;
            }
            StickerHolder category = (StickerHolder) row;
            assertEquals(titles[i], category.itemBinding.titleText.getText().toString());
            EffectAdapter effectAdapter = (EffectAdapter) category.itemBinding.itemList.getAdapter();
            assertEquals(effects[i].length, effectAdapter.getItemCount());
            // Checks both the order and the ids of the effects, not just how many there are.
            assertEquals(Arrays.asList(effects[i]), ids(effectAdapter.effects));
        }
        // After the four rows above, the feedback row is at position 4, the fifth item counted
        // earlier.
        assertTrue("feedback row last", rowAt(list, 4) instanceof FilterHolder);

        // Tap the first effect of "Trending".
        StickerHolder trending = (StickerHolder) rowAt(list, 0);
        // The nested horizontal list creates no view holders until it is laid out, so
        // findViewHolderForAdapterPosition would return null without layOut.
        RecyclerView effectList = trending.itemBinding.itemList;
        layOut(effectList, 1080, 600);
        ToolHolder effect = (ToolHolder) effectList.findViewHolderForAdapterPosition(0);
        assertNotNull("first effect shown", effect);
        // performClick returns true only if a click listener was attached and ran.
        assertTrue(effect.itemBinding.frameLayout.performClick());

        // Category type 1 and an unpaid user: the photo tips screen is started after image
        // selection, on top of it (started screens come back most recent first).
        assertOpens(InfoPhotoSelectionActivity.class, nextStarted(dashboard));
        // The second intent popped is the one started first: image selection.
        Intent selection = nextStarted(dashboard);
        assertOpens(ImageSelectionActivity.class, selection);
        assertEquals("e101", ((EffectModel) selection.getSerializableExtra("effectModel")).getId());
        // effectList carries the whole category, so it holds three effects for Trending.
        assertEquals(3, ((List<?>) selection.getSerializableExtra("effectList")).size());
        assertEquals("Trending", selection.getStringExtra("categoryName"));
        assertEquals(1, selection.getIntExtra("categoryType", -1));
        // Exactly two screens were started by the tap.
        assertNull(nextStarted(dashboard));

        // With full photo access on a device that holds no photos, the picker says that no album
        // was found.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        // The picker is launched with the exact intent the dashboard built, so it gets the same
        // extras.
        ImageSelectionActivity picker = (ImageSelectionActivity) host.launch(selection);
        waitFor("the empty notice", () -> picker.binding.frameLayout5.isShown());
    }

    @Test
    public void failedLoadShowsNoInternetDialogAndRetryLoadsAgain() throws Exception {
        // The dashboard opened again while offline: its load fails.
        Intent intent = host.dashboardFromStart().getIntent();
        // The network goes off only after the first dashboard has loaded, so only the relaunch
        // sees no connection.
        setOnline(false);
        Dashboard dashboard = (Dashboard) host.launch(intent);
        AiStyleFragment fragment = styles(dashboard);
        idle(200);
        // A null adapter means the failed load never built the list.
        assertNull("nothing listed", fragment.binding.recyclerView.getAdapter());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no-internet dialog shown", dialog);
        assertTrue(dialog.isShowing());
        // The dialog's retry button has the id exit.
        View retry = dialog.findViewById(R.id.exit);

        // Still offline: retry does nothing and the dialog stays.
        retry.performClick();
        // Idling first lets any work started by the click run before the check, so a dialog still
        // showing really means nothing happened.
        idle(100);
        assertTrue(dialog.isShowing());

        setOnline(true);
        retry.performClick();
        // The dialog closes as soon as the click is handled, but the reload runs later, hence the
        // wait for the rows.
        assertFalse("dialog closed", dialog.isShowing());
        waitForRows(fragment);
        assertEquals(5, fragment.binding.recyclerView.getAdapter().getItemCount());
    }

    /**
     * Used by both template tests: it taps "see all" on Fantasy, checks the TemplateScreen intent
     * and returns it so the caller can launch it or add extras first. Fantasy is at position 2
     * because the ad row sits at 1 for an unpaid user.
     */
    private Intent seeAll(Dashboard dashboard) throws InterruptedException {
        AiStyleFragment fragment = styles(dashboard);
        waitForRows(fragment);
        StickerHolder fantasy = (StickerHolder) rowAt(fragment.binding.recyclerView, 2);
        // tapWord finds the view in the row that shows the see_all text and taps it.
        AppHost.tapWord(fantasy.itemView, R.string.see_all);
        Intent intent = nextStarted(dashboard);
        assertOpens(TemplateScreen.class, intent);
        assertEquals("Fantasy", intent.getStringExtra("categoryName"));
        assertEquals(2, intent.getIntExtra("categoryType", -1));
        // Under this intent, the effectModel extra holds the whole category list, not a single
        // effect.
        assertEquals(Arrays.asList("e201", "e202"), ids((List<?>) intent.getSerializableExtra("effectModel")));
        return intent;
    }

    private static PreviewHolder2 templateItem(TemplateScreen screen, int position) {
        RecyclerView grid = screen.binding.recyclerItems;
        // The grid is laid out at full screen size so the holders for the first positions exist.
        layOut(grid, 1080, 1920);
        PreviewHolder2 holder = (PreviewHolder2) grid.findViewHolderForAdapterPosition(position);
        assertNotNull("template " + position + " shown", holder);
        return holder;
    }

    @Test
    public void seeAllOpensTemplateScreenWhoseTapOpensImageSelection() throws Exception {
        Dashboard dashboard = host.dashboardFromStart();
        Intent intent = seeAll(dashboard);

        // Launched with the intent from the dashboard, so the screen gets the category and the
        // effects from the server.
        TemplateScreen screen = (TemplateScreen) host.launch(intent);
        idle(100);
        assertEquals("Fantasy", screen.binding.textTitle.getText().toString());
        assertEquals(2, screen.binding.recyclerItems.getAdapter().getItemCount());
        PreviewHolder2 second = templateItem(screen, 1);
        assertEquals("Space Knight", second.titleText.getText().toString());

        // Position 1 is the second effect, so e202 is expected below while effectList still holds
        // both.
        assertTrue(second.previewFrame.performClick());
        Intent selection = nextStarted(screen);
        assertOpens(ImageSelectionActivity.class, selection);
        assertEquals("e202", ((EffectModel) selection.getSerializableExtra("effectModel")).getId());
        assertEquals(2, ((List<?>) selection.getSerializableExtra("effectList")).size());
        assertEquals("Fantasy", selection.getStringExtra("categoryName"));
        assertEquals(2, selection.getIntExtra("categoryType", -1));
        // In normal mode the screen stays open under image selection; replace mode below finishes
        // instead.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void templateScreenInReplaceModeReturnsTheChosenEffect() throws Exception {
        Dashboard dashboard = host.dashboardFromStart();
        Intent intent = seeAll(dashboard);
        // isReplace makes the screen return the effect it was given instead of opening image
        // selection.
        intent.putExtra("isReplace", true);

        TemplateScreen screen = (TemplateScreen) host.launch(intent);
        idle(100);
        assertTrue(templateItem(screen, 0).previewFrame.performClick());

        // Replace mode starts no screen: it only sets a result and finishes.
        assertNull("no screen opened", nextStarted(screen));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("e201", ((EffectModel) result.getSerializableExtra("effectModel")).getId());
        assertEquals("Fantasy", result.getStringExtra("categoryName"));
        assertEquals(2, result.getIntExtra("categoryType", -1));
    }

    @Test
    public void dashboardButtonsOpenUpgradeSettingsAndTools() throws Exception {
        Dashboard dashboard = host.dashboardFromStart();

        // For an unpaid user the bottom button opens the upgrade screen; the purchase test checks
        // the paid case.
        assertTrue(dashboard.binding.layoutBottom.performClick());
        assertOpens(UpgradeProActivity.class, nextStarted(dashboard));

        // The settings entry is found by its label text anywhere in the dashboard's window.
        AppHost.tapWord(dashboard.getWindow().getDecorView(), R.string.settings_label);
        assertOpens(SettingScreen.class, nextStarted(dashboard));

        // FirstTimeTools is false before the first tools tap and is set to true by that tap.
        assertFalse(MainApplication.preferences.getBoolean("FirstTimeTools", false));
        assertTrue(dashboard.binding.layoutMiddle.performClick());
        assertOpens(ToolsActivity.class, nextStarted(dashboard));
        assertTrue(MainApplication.preferences.getBoolean("FirstTimeTools", false));
    }

    @Test
    public void confirmedPurchase_feedHasNoAdRowAndUpgradeOpensProScreen() throws Exception {
        // The store holds the purchase and the server has confirmed it: both set by the test's own calls.
        PurchaseTestSupport.setStorePurchase();
        app.getSharedPreferences("aiPreferencesNew", Context.MODE_PRIVATE).edit()
                .putString("rikshaNormal", PurchaseTestSupport.PURCHASE_JSON).commit();
        PurchaseTestSupport.confirmPurchase();
        try {
            Dashboard dashboard = host.dashboardFromStart();
            AiStyleFragment fragment = styles(dashboard);
            waitForRows(fragment);
            // Trending, Fantasy, Classic and the feedback row: no ad row for a Pro user.
            assertEquals(4, fragment.binding.recyclerView.getAdapter().getItemCount());

            assertTrue(dashboard.binding.layoutBottom.performClick());
            assertOpens(ProActiveActivity.class, nextStarted(dashboard));
        } finally {
            // Clears the test purchase even when an assertion fails, so later tests see an unpaid
            // user again.
            BillingConnection.setTestPurchase(null, null);
        }
    }

    /**
     * Thrown from checkExit, so System.exit throws this instead of ending the JVM; a private type
     * lets the catch below tell it apart from any other SecurityException.
     */
    private static final class ExitCalled extends SecurityException {
    }

    @Test
    public void backShowsExitSheetWhoseCancelClosesItAndWhoseExitEndsTheApp() throws Exception {
        Dashboard dashboard = host.dashboardFromStart();
        idle(1500);

        dashboard.onBackPressed();
        BottomSheetDialog sheet = dashboard.exitDialog;
        assertNotNull("exit sheet shown", sheet);
        assertTrue(sheet.isShowing());
        // leftSplitView is hidden in the exit sheet.
        assertEquals(View.GONE, dashboard.exitDialogBinding.leftSplitView.getVisibility());

        // Cancel closes the sheet and the dashboard stays.
        dashboard.exitDialogBinding.leftView.performClick();
        idle(100);
        assertFalse(sheet.isShowing());
        // Dismissing the sheet also clears the dashboard's exitDialog field, so the next back
        // press builds a new sheet.
        assertNull(dashboard.exitDialog);
        assertFalse(dashboard.isFinishing());

        // Back again, then exit: the sheet closes, the dashboard finishes and the process exits.
        idle(1500);
        dashboard.onBackPressed();
        BottomSheetDialog second = dashboard.exitDialog;
        assertNotNull(second);
        assertTrue(second.isShowing());
        // The current manager is saved and put back in finally, so later tests keep the JVM's
        // normal exit behaviour.
        SecurityManager previous = System.getSecurityManager();
        // The checkPermission overrides allow everything, so only exit is blocked while this
        // manager is installed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new ExitCalled();
            }

            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }
        });
        try {
            // hint is the sheet's exit button; the click should end in System.exit.
            dashboard.exitDialogBinding.hint.performClick();
            // Reached only if the click returned without calling exit.
            fail("exit did not end the app");
        } catch (ExitCalled expected) {
            // System.exit(0) was called.
        } finally {
            System.setSecurityManager(previous);
        }
        // The sheet is closed and the dashboard is finishing before exit is called, since both are
        // checked after the exception.
        assertFalse(second.isShowing());
        assertTrue(dashboard.isFinishing());
    }

    /** Taps a settings row (the banner at 0, then the rows) and returns what it started. */
    private static Intent settingsRow(SettingScreen settings, int position) {
        // Idles for 250, longer than the 200 window in which a repeated tap is dropped, so each
        // call's tap is counted.
        idle(250);
        View row = rowAt(settings.settingsBinding.recyclerView, position).itemView;
        // Position 0 is the banner, tapped through MainContainer; the other rows are tapped
        // through totalText.
        assertTrue(row.findViewById(position == 0 ? R.id.MainContainer : R.id.totalText).performClick());
        return nextStarted(settings);
    }

    private static String subtitle(SettingScreen settings, int position) {
        // Reads the second line of an option row from the holder's titleView.
        return ((OptionViewHolder) rowAt(settings.settingsBinding.recyclerView, position)).titleView.getText().toString();
    }

    private static void assertView(String uri, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    @Test
    public void settingsRowsOpenWhatTheyName() throws Exception {
        Dashboard dashboard = host.dashboardFromStart();
        assertTrue(dashboard.binding.imageTop.performClick());
        SettingScreen settings = host.runUntil(SettingScreen.class, 5000);
        assertNotNull("the settings open", settings);
        idle(300);
        // Scrolled to the end and back up, each row shows again; only Cancel Subscription (9)
        // stays hidden for an unpaid user.
        RecyclerView rows = settings.settingsBinding.recyclerView;
        // Scrolls to the last row and back up by 40 steps of 50, 2000 pixels in all, so every
        // visible row has been rebound before its visibility is checked.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        idle(100);
        for (int step = 0; step < 40; step++) rows.scrollBy(0, -50);
        idle(100);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // A row is expected to be visible exactly when its adapter position is not 9; the
            // message names the position that failed.
            assertEquals("row " + rows.getChildAdapterPosition(row), rows.getChildAdapterPosition(row) != 9, row.getVisibility() == View.VISIBLE);
        }
        // Rows 3 and 7 both open this store page for the app's own package.
        String store = "market://details?id=" + app.getPackageName();

        Intent upgrade = settingsRow(settings, 0);
        assertOpens(UpgradeProActivity.class, upgrade);
        // The default is true, so a missing extra also fails this check.
        assertFalse(upgrade.getBooleanExtra("isForGenerate", true));
        assertOpens(MyCreation.class, settingsRow(settings, 1));
        // A second tap within 200 ms is dropped: one screen, not two.
        assertTrue(rowAt(settings.settingsBinding.recyclerView, 1).itemView.findViewById(R.id.totalText).performClick());
        assertTrue(rowAt(settings.settingsBinding.recyclerView, 1).itemView.findViewById(R.id.totalText).performClick());
        assertOpens(MyCreation.class, nextStarted(settings));
        assertNull(nextStarted(settings));
        assertView(store, settingsRow(settings, 3));
        Intent chooser = settingsRow(settings, 4);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The share text is the share_app_text string followed directly by the Play Store link for
        // this package.
        assertEquals(app.getString(R.string.share_app_text) + "https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertView("market://search?q=pub:Sample Studio", settingsRow(settings, 5));
        assertView("https://apps.example/privacy.html", settingsRow(settings, 6));
        assertView(store, settingsRow(settings, 7));
        // App Permissions opens this app's page in the system settings; its line says what it does,
        // and Check Update, with none, shows the version.
        Intent permissions = settingsRow(settings, 8);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, permissions.getAction());
        assertEquals("package:" + app.getPackageName(), permissions.getDataString());
        assertEquals(app.getString(R.string.settings_app_permissions_detail), subtitle(settings, 8));
        // Row 7's second line shows the version, 8.1, when there is no update.
        assertEquals("8.1", subtitle(settings, 7));

        // Language opens the language list in settings mode and closes the settings.
        Intent language = settingsRow(settings, 2);
        assertOpens(LanguageActivity.class, language);
        assertEquals(1, language.getIntExtra("lan_type", -1));
        assertTrue(settings.isFinishing());
    }

    /** Opens the rating dialog from a face of the feed's feedback row. */
    private static FeedbackDialog rateFromFeed(Dashboard dashboard, int face) throws InterruptedException {
        AiStyleFragment fragment = styles(dashboard);
        waitForRows(fragment);
        RecyclerView list = fragment.binding.recyclerView;
        // The feedback row is always last, so count - 1 finds it with or without the ad row.
        LinearGroupBinding faces = ((FilterHolder) rowAt(list, list.getAdapter().getItemCount() - 1)).itemBinding;
        // Only faces 1 and 5 are handled; any other value taps the fifth face and then fails the
        // rating check.
        assertTrue((face == 1 ? faces.layoutFirst : faces.layoutFifth).performClick());
        FeedbackDialog dialog = (FeedbackDialog) ShadowDialog.getLatestDialog();
        assertTrue("the rating dialog shows", dialog.isShowing());
        // The dialog starts with the rating of the face that was tapped.
        assertEquals(face, dialog.rating);
        return dialog;
    }

    @Test
    public void feedRatingLowStarsSendTheFeedbackMailAndFiveStarsAskForTheReview() throws Exception {
        Dashboard dashboard = host.dashboardFromStart();

        // One star and a comment: Submit sends the feedback mail, thanks, and closes.
        FeedbackDialog low = rateFromFeed(dashboard, 1);
        low.views.editInput.setText("Too slow");
        // textThirteen is the dialog's Submit button.
        assertTrue(low.views.textThirteen.performClick());
        Intent chooser = nextStarted(dashboard);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@feedback.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // For one star the body has the type "FB: Awful" and the comment as typed.
        assertTrue(body, body.contains("FBType = FB: Awful") && body.contains("User Comment = Too slow"));
        assertEquals(app.getString(R.string.feedback_thanks), ShadowToast.getTextOfLatestToast());
        assertFalse(low.isShowing());

        // Five stars: Submit asks Play for the in-app review and sends no mail. Play has no review
        // service here (the store is not installed), so the request fails and the dialog closes.
        ShadowLog.clear();
        FeedbackDialog high = rateFromFeed(dashboard, 5);
        assertTrue(high.views.textThirteen.performClick());
        idle(100);
        boolean asked = false;
        // Any PlayCore log line that names requestInAppReview for this package counts; |= keeps
        // the result true once a match is found.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PlayCore")) {
            asked |= item.msg.contains("requestInAppReview (" + app.getPackageName() + ")");
        }
        assertTrue("the in-app review was requested", asked);
        // A five-star Submit starts no mail.
        assertNull("no mail", nextStarted(dashboard));
        assertFalse(high.isShowing());
        // hasAlreadyReview stays false because the review request failed.
        assertFalse("not marked as reviewed", MainApplication.preferences.getBoolean("hasAlreadyReview", false));
    }
}
