/*
 * Drives one end-to-end path on the host. AppHost answers the app's network calls and
 * HostMediaStore records what Save writes. The single test goes from the dashboard through the
 * tools to text-to-image, the result screen, back home, then through the settings into My
 * Creations. The file paths read from the media rows after the two Saves become the expected
 * values. They are compared with the All tab's adapter entries and with the share screen's file
 * path, so the Saves must finish before My Creations builds its list.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator;

import static com.wellevex.ai.avatar.maker.ai.art.generator.AppHost.idle;
import static com.wellevex.ai.avatar.maker.ai.art.generator.AppHost.rowAt;
import static com.wellevex.ai.avatar.maker.ai.art.generator.AppHost.tap;
import static com.wellevex.ai.avatar.maker.ai.art.generator.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ContentValues;
import android.view.View;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.Dashboard;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MyCreation;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.SettingScreen;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ShareScreenActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.TextImageResultActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.Text_to_ImageActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ToolsActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.AllCreationsFragment;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.Setting;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.ToolsDatum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import ui.adapter.SelectionHolder;
import ui.adapter.SettingsBaseHolder;

/**
 * My Creations, reached from the app's start through the settings: the images the app's Save
 * wrote are listed in the All tab, and a tap opens the share screen with that image's file.
 */
@RunWith(AppTestRunner.class)
public class MyCreationsTest {
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server.
     */
    private AppHost host;
    private HostMediaStore media;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startServer();
        // A returning user holding the image permission, so dashboardFromStart below reaches the
        // dashboard without the onboarding screens.
        host.returningUser(Manifest.permission.READ_MEDIA_IMAGES);
        // Installed per test, so media.rows starts empty; the Save loop relies on the count going
        // from 1 to 2.
        media = HostMediaStore.install();
    }

    @After
    public void tearDown() {
        host.stopServer();
    }

    @Test
    public void imagesSavedByTheAppAreListedInTheAllTabAndATapOpensTheShareScreenWithThatFile() throws Exception {
        Dashboard dashboard = host.dashboardFromStart();

        // Tools, text to image, a prompt; the unpaid user watches the ad.
        tap(dashboard.binding.layoutMiddle);
        ToolsActivity tools = host.runUntil(ToolsActivity.class, 5000);
        assertNotNull("the tools screen opens", tools);
        waitFor("the tools list", () -> tools.toolsAdapter != null);
        List<?> toolList = (List<?>) tools.toolsAdapter.source;
        int textTool = -1;
        // Looks the tool up by name rather than by a fixed index. If names repeat, the last match
        // wins; if none matches, textTool stays -1 and the next line has no row to click.
        for (int i = 0; i < toolList.size(); i++) if ("text_to_image".equals(((ToolsDatum) toolList.get(i)).getName())) textTool = i;
        ((SettingsBaseHolder) rowAt(tools.binding.recyclerView, textTool)).pageBinding.rootLayout.performClick();
        Text_to_ImageActivity prompt = host.runUntil(Text_to_ImageActivity.class, 5000);
        prompt.binding.inputField.setText("a lighthouse at dusk");
        tap(prompt.binding.rootLayout);
        // The unpaid user gets an ad offer before generating. The left item accepts it, and
        // performClick returns true only when a click listener ran.
        waitFor("the ad offer", () -> prompt.loadDialog.isShowing());
        assertTrue(prompt.permissionDialogBinding.layoutItemLeft.performClick());
        // Allows 20 seconds because generating goes through the server before the result screen
        // starts.
        TextImageResultActivity result = host.runUntil(TextImageResultActivity.class, 20000);
        assertNotNull("the result screen opens", result);
        waitFor("the result image", () -> result.resultBitmap != null);

        // Save, twice: two image files under Pictures/PicPlay.
        for (int n = 1; n <= 2; n++) {
            tap(result.binding.saveButton);
            // Copied into an effectively final local so the lambda below can read it.
            int rows = n;
            // Moves on only when save n has added its row and the file at that row's _data path
            // has content, so the next Save never overlaps this one.
            waitFor("the saved file", () -> media.rows("images").size() == rows
                    && new File(media.rows("images").get(rows - 1).getAsString("_data")).length() > 0);
            idle(100);
        }
        List<String> saved = new ArrayList<>();
        for (ContentValues row : media.rows("images")) saved.add(row.getAsString("_data"));

        // Back to home (the result's back button, then the system's back), then settings, then My Creations.
        tap(result.binding.backButton);
        host.run(1000, null);
        prompt.onBackPressed();
        host.run(1000, null);
        tools.onBackPressed();
        // Runs until the dashboard is current again, so a missed back fails here rather than at
        // the settings tap.
        host.run(1000, a -> a == dashboard);
        assertEquals(dashboard, host.current());
        tap(dashboard.binding.imageTop);
        SettingScreen settings = host.runUntil(SettingScreen.class, 5000);
        assertNotNull("the settings open", settings);
        int row = -1;
        for (int i = 0; i < settings.settingsAdapter.settings.size(); i++) {
            // Matches the row by its string resource, so the row order in the settings list does
            // not matter; row stays -1 if no row has that name.
            if (settings.getString(R.string.settings_my_creations).equals(((Setting) settings.settingsAdapter.settings.get(i)).name)) row = i;
        }
        tap(settings.settingsBinding.recyclerView.findViewHolderForAdapterPosition(row).itemView);
        MyCreation creations = host.runUntil(MyCreation.class, 5000);
        assertNotNull("My Creations opens", creations);

        // The All tab lists both saved files; a tap on one opens the share screen with it.
        AllCreationsFragment all = (AllCreationsFragment) creations.pagerAdapter.fragmentList.get(0);
        // Two distinct paths show that the two Saves wrote two files and did not overwrite one.
        assertEquals(2, new HashSet<>(saved).size());
        // Compared as sets, so the order in which the All tab lists the files does not matter.
        assertEquals(new HashSet<>(saved), new HashSet<>(all.adapter.entries));
        assertEquals(View.GONE, all.binding.title.getVisibility());
        SelectionHolder first = (SelectionHolder) all.binding.list.findViewHolderForAdapterPosition(0);
        // Waits for the cell to be bound with its picture before tapping it.
        waitFor("the image to show in its cell", () -> first.itemBinding.imageView.getDrawable() != null);
        tap(first.itemBinding.cardView);
        ShareScreenActivity share = host.runUntil(ShareScreenActivity.class, 5000);
        assertNotNull("the share screen opens", share);
        // entries.get(0) is the file behind position 0, the cell just tapped, so the share screen
        // must carry that same path.
        assertEquals(all.adapter.entries.get(0), share.getFilePath());
        // The flag separates an image share from a video share; the video flow expects false here.
        assertTrue(share.getIntent().getBooleanExtra("isImage", false));
    }
}
