/*
 * Launches the app against the local API server from AppHost and lets the main looper run for a
 * while (20 seconds by default). It then reports the foreground activity by its class, each
 * visible text and a PNG screenshot under target/app-start.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start: `mvn -q test -Dtest=AppStart`. Robolectric creates the application from the
 * manifest; this class starts the API server stand-in, launches the launcher activity, runs the
 * main looper while the app goes its own way, then prints the screen that shows and saves a PNG.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppHost host = new AppHost().startServer();
        try {
            host.launchApp();
            // Long.getLong reads the system property, so -Dapp.start.millis=5000 shortens the run
            // to five seconds.
            host.run(Long.getLong("app.start.millis", 20000L), null);
            Activity shown = host.current();
            System.out.println("Showing: " + (shown == null ? "(nothing)" : shown.getClass().getName()));
            // With no activity shown there is nothing to list or capture, and the finally block
            // still stops the server.
            if (shown == null) return;
            for (String text : AppHost.visibleTexts(shown)) System.out.println("  text: " + text);
            File png = AppHost.screenshot(shown, new File("target/app-start/" + shown.getClass().getSimpleName() + ".png"));
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            host.stopServer();
        }
    }
}
