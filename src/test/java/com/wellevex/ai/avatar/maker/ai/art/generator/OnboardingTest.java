/*
 * Checks the first-run sequence and its branches against the preference file where the app keeps
 * its onboarding flags and chosen language. The main test launches the real splash and follows
 * each screen with host.runUntil. The smaller tests launch a single activity from a built Intent,
 * or preset the flags before launchApp. They read what was started through Robolectric's shadow of
 * the application. Each test starts its own server and resets the static language choice to null.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.Dashboard;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.FeaturesActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.LanguageActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.PermissionActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.SplashScreenActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.TutorialActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ui.adapter.FeatureAdapter;
import ui.adapter.LanguageAdapter;

/**
 * Onboarding: a first launch walks splash, language, features, tutorial and permission to
 * the dashboard, tapped as a user would; then the branches these rest on.
 */
@RunWith(AppTestRunner.class)
public class OnboardingTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startServer();
        // Static, so it is reset here and not left to whatever an earlier test chose.
        LanguageAdapter.selectedLanguageCode = null;
    }

    @After
    public void tearDown() {
        host.stopServer();
    }

    /**
     * Reads the same preference file the app writes its onboarding flags and chosen language to,
     * so the asserts see what the screens stored.
     */
    private static SharedPreferences prefs() {
        return AppHost.app().getSharedPreferences("aiPreferencesNew", Context.MODE_PRIVATE);
    }

    private static void idle() {
        // Advances the paused main looper by 500 ms, so posted clicks, page changes and started
        // intents are processed before the next assert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void tapRow(RecyclerView recycler, int position) {
        // A RecyclerView binds no rows until it is measured and laid out. An exact 1080x1920 pass
        // makes the rows at the top exist. findViewHolderForAdapterPosition returns null for a
        // position outside that area, which the assert below reports.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is laid out", holder);
        AppHost.clickableIn(holder.itemView).performClick();
        idle();
    }

    private static String nextStarted() {
        // Removes the oldest queued start intent from the shadow application and returns its class
        // name. A second call returns the one after it. Gives null when nothing was started or the
        // intent has no component.
        Intent next = shadowOf(AppHost.app()).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstLaunchWalksTheOnboardingToTheDashboard() throws Exception {
        host.launchApp();
        // Allows 30 seconds because the splash first fetches the config and logs in, as the two
        // server checks below confirm.
        LanguageActivity language = host.runUntil(LanguageActivity.class, 30000);
        assertNotNull("the splash opens the language screen on a first launch", language);
        assertEquals(0, language.languageType);
        // server.last returns the most recent request to that path, so non-null means the splash
        // made the call.
        assertNotNull("the splash fetched the config", host.server.last("config/vu"));
        assertNotNull("the splash logged the account in", host.server.last("login/account"));

        // The 18 languages, the current one first; a tap on a row shows the done button.
        RecyclerView recycler = language.binding.recycler;
        assertEquals(18, recycler.getAdapter().getItemCount());
        // Row 1 rather than 0, because row 0 holds the current language.
        tapRow(recycler, 1);
        assertEquals(View.VISIBLE, language.binding.image1.getVisibility());
        String chosen = language.selectedLanguage;
        assertNotNull(chosen);

        // Done (its word on its art) stores the language, marks the step and opens the features screen.
        AppHost.tap(language.binding.image1);
        FeaturesActivity features = host.runUntil(FeaturesActivity.class, 5000);
        assertNotNull(features);
        // The language screen finishes itself rather than staying under the features screen.
        assertTrue(language.isFinishing());
        assertEquals(chosen, prefs().getString("selectedShortLanguage", null));
        assertTrue(prefs().getBoolean("FirstTimeLaungage", false));

        // The 2x2 grid; a tap highlights a tile, continue opens the tutorial.
        RecyclerView grid = features.binding.recyclerView;
        assertEquals(4, grid.getAdapter().getItemCount());
        tapRow(grid, 2);
        assertEquals(2, ((FeatureAdapter) grid.getAdapter()).selectedPosition);
        // Taps the view showing the string resource's word, since the continue control is found by
        // its text.
        AppHost.tapWord(features.getWindow().getDecorView(), R.string.next);
        TutorialActivity tutorial = host.runUntil(TutorialActivity.class, 5000);
        assertNotNull(tutorial);
        assertTrue(prefs().getBoolean("FirstTimeFeatures", false));

        // Three slides: next, next (now "get started"), then on to the permission screen.
        assertEquals(3, tutorial.binding.viewPager.getAdapter().getCount());
        // The title text acts as the next button; each click moves the pager one slide after the
        // looper idles.
        tutorial.binding.titleText.performClick();
        idle();
        assertEquals(1, tutorial.binding.viewPager.getCurrentItem());
        tutorial.binding.titleText.performClick();
        idle();
        assertEquals(2, tutorial.binding.viewPager.getCurrentItem());
        assertEquals(tutorial.getString(R.string.get_started), tutorial.binding.titleText.getText().toString());
        // No idle here: runUntil drives the looper until the permission screen is current.
        tutorial.binding.titleText.performClick();
        PermissionActivity permission = host.runUntil(PermissionActivity.class, 5000);
        assertNotNull("without photo access the tutorial leads to the permission screen", permission);
        assertTrue(prefs().getBoolean("Introduce", false));

        // Allow: the photo permission is asked with code 852; granted opens the dashboard.
        permission.binding.tvTitle.performClick();
        // The shadow records the last requestPermissions call, so the requested names and request
        // code can be read back without a system dialog.
        String[] asked = shadowOf(permission).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, asked[0]);
        assertEquals(852, shadowOf(permission).getLastRequestedPermission().requestCode);
        shadowOf(AppHost.app()).grantPermissions(asked);
        // Robolectric does not deliver a permission result itself, so the test grants the
        // permission and calls the callback with 0, PERMISSION_GRANTED.
        permission.onRequestPermissionsResult(852, asked, new int[]{0});
        assertEquals(Dashboard.class.getName(), nextStarted());
        assertTrue(permission.isFinishing());
    }

    @Test
    public void doneNeedsAChosenRow() throws Exception {
        // lan_type 0 is the first-run mode; the main test saw languageType 0 when the splash
        // opened this screen.
        Intent intent = new Intent(AppHost.app(), LanguageActivity.class).putExtra("lan_type", 0);
        LanguageActivity language = (LanguageActivity) host.launch(intent);
        // Back does nothing in the first-run flow.
        language.onBackPressed();
        assertFalse(language.isFinishing());
        // Done with no row chosen stores no language but still goes on to the features screen.
        assertNull(language.selectedLanguage);
        // Done is clicked directly; no row was tapped, so nothing has set selectedLanguage.
        language.binding.image1.performClick();
        assertNull(prefs().getString("selectedShortLanguage", null));
        assertTrue(prefs().getBoolean("FirstTimeLaungage", false));
        assertEquals(FeaturesActivity.class.getName(), nextStarted());
    }

    @Test
    public void languageOpenedFromSettingsFinishesInstead() throws Exception {
        // Preset as after a finished first run, so this launch looks like one from the settings.
        prefs().edit().putBoolean("FirstTimeLaungage", true).putString("selectedShortLanguage", "en").commit();
        // lan_type 1 is the mode opened from the settings, as languageType confirms below.
        Intent intent = new Intent(AppHost.app(), LanguageActivity.class).putExtra("lan_type", 1);
        LanguageActivity language = (LanguageActivity) host.launch(intent);
        assertEquals(1, language.languageType);
        assertEquals(View.VISIBLE, language.binding.image2.getVisibility());
        tapRow(language.binding.recycler, 2);
        String chosen = language.selectedLanguage;
        language.binding.image1.performClick();
        assertTrue(language.isFinishing());
        // nextStarted is null here, so only finishing happened and no features screen was queued.
        assertNull("no next screen from settings", nextStarted());
        assertEquals(chosen, prefs().getString("selectedShortLanguage", null));

        // Back works only when opened from settings.
        LanguageActivity again = (LanguageActivity) host.launch(intent);
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void deniedPermissionShowsTheDialogAndStays() throws Exception {
        PermissionActivity permission = (PermissionActivity) host.launch(new Intent(AppHost.app(), PermissionActivity.class));
        permission.binding.tvTitle.performClick();
        String[] asked = shadowOf(permission).getLastRequestedPermission().requestedPermissions;
        // -1 is PERMISSION_DENIED, so the denial branch runs.
        permission.onRequestPermissionsResult(852, asked, new int[]{-1});
        idle();
        // Robolectric keeps the most recently created dialog, which is the one the denial showed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the permission dialog shows", dialog);
        assertTrue(dialog.isShowing());
        assertFalse(permission.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void laterLaunchSkipsTheStepsDone() throws Exception {
        // Language and features are marked done but the tutorial is not, so the splash should jump
        // straight to the tutorial.
        prefs().edit().putBoolean("FirstTimeLaungage", true).putBoolean("FirstTimeFeatures", true)
                .putString("selectedShortLanguage", "en").commit();
        host.launchApp();
        assertNotNull("language and features are skipped; the tutorial shows", host.runUntil(TutorialActivity.class, 30000));
        // host.launched holds a reference for each started activity; c.get() is that activity.
        assertTrue(host.launched.stream().noneMatch(c -> c.get() instanceof LanguageActivity || c.get() instanceof FeaturesActivity));
    }

    @Test
    public void returningUserWithPhotoAccessGoesStraightToTheDashboard() throws Exception {
        prefs().edit().putBoolean("FirstTimeLaungage", true).putBoolean("FirstTimeFeatures", true)
                .putBoolean("Introduce", true).putString("selectedShortLanguage", "en").commit();
        // Granted before launch, so the splash finds photo access already held and skips the
        // permission screen too.
        shadowOf(AppHost.app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        host.launchApp();
        // Runs until the splash is no longer current, meaning it has handed off to the next
        // screen.
        host.run(30000, a -> !(a instanceof SplashScreenActivity));
        assertTrue(host.launched.stream().anyMatch(c -> c.get() instanceof Dashboard));
        assertTrue(host.launched.stream().noneMatch(c -> c.get() instanceof LanguageActivity
                || c.get() instanceof FeaturesActivity || c.get() instanceof TutorialActivity || c.get() instanceof PermissionActivity));
    }
}
