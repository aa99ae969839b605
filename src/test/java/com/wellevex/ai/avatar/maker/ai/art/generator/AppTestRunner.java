/*
 * Keeps a set of the sandboxes that have already run a test. On each reuse it resets app statics
 * through that sandbox's own class loader, then hands over to the normal Robolectric set-up.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Robolectric runner that gives each test a fresh process as far as the app can tell: on a device
 * each launch is a new process, while Robolectric keeps the app's statics between the tests of a
 * sandbox. The locale manager refuses a second set-up per process, so its instance is cleared
 * before the next test's application is created, and the media cache of the last one is released
 * (one cache per folder per process).
 */
public class AppTestRunner extends RobolectricTestRunner {
    /**
     * Weak keys let a discarded sandbox drop out of the set; add returns false on the second and
     * later tests of the same sandbox.
     */
    private static final Set<Sandbox> used = Collections.newSetFromMap(new WeakHashMap<>());

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        if (!used.add(sandbox)) {
            ClassLoader loader = sandbox.getRobolectricClassLoader();
            // Both classes are loaded through the sandbox loader, because the copy the app uses
            // lives there, not in the test's own loader.
            loader.loadClass("localization.LocaleManager").getField("instance").set(null, null);
            Field cache = loader.loadClass("com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication").getDeclaredField("cache");
            cache.setAccessible(true);
            Object previous = cache.get(null);
            // release is looked up on the runtime class of the cached object; a null cache means
            // the last app never made one.
            if (previous != null) previous.getClass().getMethod("release").invoke(previous);
        }
        // Runs only after the reset, so the next application starts without the previous run's
        // instance.
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
