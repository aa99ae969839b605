/*
 * Drives the whole app under Robolectric for end-to-end tests. The constructor makes the runtime
 * look like a device, and startServer points the API client at an ApiServerStub. launch, run and
 * runUntil advance the main looper in 100 ms steps and launch every app activity that gets
 * started. The controllers in launched are the shared state: current() takes the newest unfinished
 * one as the shown screen, and the finders, tap helpers and screenshot work on its views. Setup
 * calls such as startServer and returningUser return this, so they can be chained before
 * launchApp.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.Dashboard;
import com.wellevex.ai.avatar.maker.ai.art.generator.fragment.AiStyleFragment;

import network.ApiClient;
import server.ApiServerStub;
import ui.adapter.StickerHolder;
import ui.adapter.ToolHolder;

/**
 * The host's part of running the app under Robolectric: the API server stand-in on 127.0.0.1 with
 * the base-URL setting pointing at it, the launcher activity from the manifest, and the main looper
 * run while every activity the app starts is launched in turn, as the system would.
 */
public final class AppHost {
    public ApiServerStub server;
    /**
     * Every controller launched so far, in launch order; finished ones stay here, and current()
     * skips them.
     */
    public final List<ActivityController<? extends Activity>> launched = new ArrayList<>();
    /** How the user answers the system's notification-permission dialog. */
    public boolean allowNotifications = true;
    /**
     * Permission requests already answered, so the same last request is not answered again on
     * every step of run.
     */
    private final Set<Object> answered = new HashSet<>();

    public AppHost() {
        // An installed app always carries its signing certificate; Robolectric's package has none.
        PackageInfo info = shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName());
        // The signature is added only when the package info exists and has none, so one already
        // set is kept.
        if (info != null && info.signatures == null) info.signatures = new Signature[]{new Signature("3082")};
        // A device has a primary external storage volume; Robolectric starts with none.
        ShadowEnvironment.addExternalDir("external-storage");
        // On a device the public folders (Pictures, Movies, ...) lie on that volume; Robolectric keeps them apart.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // All-files access is off until the user turns it on (Robolectric allows every app-op).
        shadowOf(app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app().getApplicationInfo().uid, app().getPackageName(), AppOpsManager.MODE_ERRORED);
        // The cropper asks EGL for the GPU's largest texture; a device's driver answers, Robolectric has no EGL.
        try {
            Field size = Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize");
            size.setAccessible(true);
            size.setInt(null, 4096);
            // A new process starts without FileProvider's cached roots; Robolectric keeps them from the last test's folders.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A missing class or field is rethrown unchecked, so construction fails at once.
            throw new IllegalStateException(e);
        }
        // A device's external volume is mounted with room to spare; Robolectric's reads removed and 0 bytes free.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 4 << 20 is 4,194,304, used for the total, free and available block counts alike, so the
        // volume reads as completely free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 4 << 20, 4 << 20, 4 << 20);
        // A device has an H.264 encoder; Robolectric's MediaCodec has none.
        HostH264Encoder.install();
        // A device's display gives a frame every 16 ms as time passes; Robolectric's gives one at once,
        // moving the clock 1 ms, so a running animation would keep the looper from ever going idle.
        ShadowChoreographer.setPaused(true);
        // With the choreographer paused, frames come only as the looper clock moves, one for every
        // 16 ms.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    public AppHost startServer() throws IOException {
        // Port 0 lets the stub take any free port, and the property is set at once so clients
        // built afterwards use baseUrl.
        server = new ApiServerStub().start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        return this;
    }

    public void stopServer() {
        // Guarded because a test may never have called startServer.
        if (server != null) server.stop();
    }

    /** A returning, unpaid user: language, features and tutorial done, and these photo permissions granted. */
    public AppHost returningUser(String... photoPermissions) {
        // commit writes synchronously, so the flags are stored before any activity is launched.
        app().getSharedPreferences("aiPreferencesNew", Context.MODE_PRIVATE).edit()
                .putBoolean("FirstTimeLaungage", true)
                .putBoolean("FirstTimeFeatures", true)
                .putBoolean("Introduce", true)
                .commit();
        // With no arguments, nothing is granted.
        shadowOf(app()).grantPermissions(photoPermissions);
        return this;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The manifest's MAIN/LAUNCHER activity, as the package manager resolves it. */
    public static Intent launcherIntent() {
        Application app = app();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // A match needs both the MAIN action and the LAUNCHER category within this package; the
        // first match is used.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
        return main.setComponent(new ComponentName(app.getPackageName(), found.get(0).activityInfo.name));
    }

    /** Creates, starts and resumes the activity an intent names (an app class), like the system. */
    @SuppressWarnings("unchecked")
    public Activity launch(Intent intent) {
        try {
            // The class is loaded by the component's name, so only intents naming a class in this
            // process can be launched.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start and resume and makes the window visible, handing the intent
            // to the activity as its launch intent.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            // Recorded so current() can find it as the newest screen.
            launched.add(controller);
            // The display's next frame lays the new window out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity launchApp() {
        return launch(launcherIntent());
    }

    /** Launches the app and runs it until the dashboard shows. */
    public Dashboard dashboardFromStart() throws InterruptedException {
        launchApp();
        // 30000 ms is the looper-clock budget passed to run, which comes to 300 steps of 100 ms.
        Dashboard dashboard = runUntil(Dashboard.class, 30000);
        assertNotNull("the start opens the dashboard", dashboard);
        return dashboard;
    }

    /** The home feed's category rows, once they have loaded. */
    public static RecyclerView feed(Dashboard dashboard) throws InterruptedException {
        // The fragment is looked up in the bottomNavHost container, and its list counts as loaded
        // once an adapter is set.
        AiStyleFragment styles = (AiStyleFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.bottomNavHost);
        waitFor("the categories to load", () -> styles.binding.recyclerView.getAdapter() != null);
        return styles.binding.recyclerView;
    }

    /** The effect cell at index of the home feed's category row at row. */
    public static ToolHolder effectAt(Dashboard dashboard, int row, int index) throws InterruptedException {
        // The row's nested list is laid out at 1080 by 600 so its cells get holders; the result is
        // null when index does not fit in that area.
        RecyclerView effects = ((StickerHolder) rowAt(feed(dashboard), row)).itemBinding.itemList;
        layOut(effects, 1080, 600);
        return (ToolHolder) effects.findViewHolderForAdapterPosition(index);
    }

    /** The first view in the tree under root that has a click listener. */
    public static View clickableIn(View root) {
        // The search is depth first, with a parent checked before its children, so the outermost
        // clickable view on the first matching branch wins.
        if (root.hasOnClickListeners()) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickableIn(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Runs the main looper for about millis of clock time (letting the server's threads answer),
     * launching each app activity that gets started; stops early once until holds for the screen
     * that shows.
     */
    public void run(long millis, Predicate<Activity> until) throws InterruptedException {
        // Each step moves the looper clock by 100 ms, so millis 30000 gives 300 steps, and any
        // millis between 1 and 100 still gives one step.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next;
            // All queued starts are drained each step; starts naming no component or another
            // package are consumed and dropped.
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app().getPackageName())) {
                    launch(next);
                }
            }
            answerNotificationDialog();
            // until is given current(), which may be null once every screen has finished; when
            // until is null, the loop always runs the full time.
            if (until != null && until.test(current())) return;
            // The real sleep gives the server's threads time to answer, since looper time alone
            // does not run them.
            Thread.sleep(20);
        }
    }

    /**
     * The system's notification-permission dialog (API 33+), answered as the user would; other
     * permission requests are left for the test to answer.
     */
    private void answerNotificationDialog() {
        Activity activity = current();
        if (activity == null) return;
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The shadow keeps returning the last request, so answered stops it from being handled
        // twice.
        if (request == null || answered.contains(request)) return;
        String[] perms = request.requestedPermissions;
        // A request that bundles other permissions with this one is also left alone.
        if (perms.length != 1 || !perms[0].equals("android.permission.POST_NOTIFICATIONS")) return;
        answered.add(request);
        // The permission is granted before the callback, so a check made inside the callback sees
        // the grant.
        if (allowNotifications) shadowOf(app()).grantPermissions(perms);
        // 0 and -1 are PackageManager's granted and denied results.
        activity.onRequestPermissionsResult(request.requestCode, perms, new int[]{allowNotifications ? 0 : -1});
    }

    /** The screen that shows: the latest launched activity that has not finished. */
    public Activity current() {
        // Walks from the newest back, so a screen started on top hides the ones below it until it
        // finishes.
        for (int i = launched.size() - 1; i >= 0; i--) {
            Activity a = launched.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        return null;
    }

    /** Runs until an activity of type cls shows, and returns it (null when it never does). */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T runUntil(Class<T> cls, long millis) throws InterruptedException {
        run(millis, cls::isInstance);
        Activity a = current();
        // run may stop on time rather than on the predicate, so the type is checked again here.
        return cls.isInstance(a) ? (T) a : null;
    }

    /** Runs the main looper for millis of clock time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public interface Condition {
        boolean met();
    }

    /** Runs the main looper (and lets the server threads answer) until the condition holds. */
    public static void waitFor(String what, Condition condition) throws InterruptedException {
        // 300 rounds of 100 ms give 30 s of looper time, with 20 ms of real sleep each round for
        // the server threads.
        for (int i = 0; i < 300; i++) {
            idle(100);
            if (condition.met()) return;
            Thread.sleep(20);
        }
        // fail throws, so a condition that is never met ends the test with the given description.
        fail("timed out waiting for " + what);
    }

    /** Measures and lays out a view at the given size, as its window would. */
    public static void layOut(View view, int width, int height) {
        // EXACTLY specs force the given size, whatever the view's layout params ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** Scrolls a list to a position and returns the row shown there. */
    public static RecyclerView.ViewHolder rowAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // The looper runs before the forced layout, so work posted by the scroll is done first.
        idle(100);
        // At 1080 by 1920 the list lays out the rows around position, so
        // findViewHolderForAdapterPosition can return it.
        layOut(list, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", holder);
        return holder;
    }

    /** The texts of the visible text views of an activity, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Any view that is not VISIBLE is skipped along with its whole subtree, so text inside a
        // hidden group is never listed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts are trimmed, and blank ones are dropped.
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /**
     * Taps a view as a finger would: a touch at the view's centre, sent to its window's root view,
     * so it acts only where the view is shown, sized and not covered.
     */
    public static void tap(View view) {
        // Views that are hidden or not yet laid out fail here instead of being touched at a
        // meaningless point.
        assertTrue("the view is shown and sized", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Worked: a 300 by 80 view at (100, 200) in its window is touched at (250, 240).
        touch(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /**
     * Taps a word as a finger would: the shown text under scope that reads word (a string
     * resource), touched at its centre through scope; what takes the touch is whatever lies on top
     * there.
     */
    public static void tapWord(View scope, int word) {
        // The text comes from a string resource, so the word matches the current configuration's
        // language.
        TextView found = findWord(scope, scope.getResources().getString(word));
        assertNotNull("the word " + scope.getResources().getString(word) + " is shown", found);
        assertTrue("the word is sized", found.getWidth() > 0 && found.getHeight() > 0);
        Rect at = new Rect(0, 0, found.getWidth(), found.getHeight());
        // The found view's bounds are moved into scope's coordinates. When scope itself is the
        // match they already are, and the cast to ViewGroup is skipped.
        if (found != scope) ((ViewGroup) scope).offsetDescendantRectToMyCoords(found, at);
        touch(scope, at.exactCenterX(), at.exactCenterY());
    }

    private static TextView findWord(View view, String word) {
        // Views that are not shown, including those under a hidden ancestor, are never matched.
        if (!view.isShown()) return null;
        // contentEquals compares characters only, so styled or spanned text still matches its
        // plain string.
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findWord(group.getChildAt(i), word);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A touch down and up at x, y of a view. */
    public static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        // Both events go through dispatchTouchEvent, so the hierarchy decides by position which
        // view receives them.
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        // The events are recycled once dispatched, because obtain takes them from a shared pool.
        down.recycle();
        up.recycle();
        // The 100 ms idle runs the click work that the touch posted to the looper.
        idle(100);
    }

    /** Two colours are within a small distance of each other in each channel. */
    public static void assertColorNear(int expected, int actual) {
        // Each channel may differ by at most 19, and alpha is not compared; for example, 0x102030
        // against 0x233343 passes, while 0x233344 would fail on blue.
        assertTrue("colour " + Integer.toHexString(actual) + " near " + Integer.toHexString(expected),
                Math.abs(android.graphics.Color.red(expected) - android.graphics.Color.red(actual)) < 20
                        && Math.abs(android.graphics.Color.green(expected) - android.graphics.Color.green(actual)) < 20
                        && Math.abs(android.graphics.Color.blue(expected) - android.graphics.Color.blue(actual)) < 20);
    }

    /** Draws the activity's window into a PNG file (needs native graphics). */
    public static File screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // A window that is not yet laid out is drawn at 1080 by 1920 instead.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        // Layout is forced only when the width is 0; a positive width keeps the existing layout.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // getAbsoluteFile gives a bare file name a parent folder that can be created.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
