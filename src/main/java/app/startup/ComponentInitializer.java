/*
 * Builds the startup components named in a metadata Bundle, creating each one once and its
 * dependencies before it. discoverComponents collects classes that implement ComponentFactory and
 * whose metadata value equals a string resource, then calls initializeComponent for each.
 * initializeComponent creates the factory through its no-argument constructor and recursively
 * initializes its listed dependencies. It then calls create with the application context and
 * caches the result in createdComponents. A shared initializing set tracks the classes under
 * construction, so a dependency cycle raises an exception.
 */
package app.startup;

import app.action.ServiceException;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.bumptech.glide.AUx_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class ComponentInitializer {

    public static final Object LOCK = new Object();

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    public static volatile ComponentInitializer instance;

    public final Context appContext;
    /**
     * Caches the object created for each component class, so later requests and dependents reuse
     * it.
     */
    public final HashMap createdComponents;
    /**
     * Grows across discoverComponents calls; classes found earlier are iterated again but return
     * their cached object.
     */
    public final HashSet pendingClasses;

    public ComponentInitializer(Context context) {
        this.appContext = context.getApplicationContext();
        this.pendingClasses = new HashSet();
        this.createdComponents = new HashMap();
    }

    public static ComponentInitializer getInstance(Context context) {
        if (instance == null) {
            Object lock = LOCK;
            synchronized (lock) {
                if (instance == null) {
                    instance = new ComponentInitializer(context);
                }
            }
        }

        return instance;
    }

    public final Object initializeComponent(Class component, HashSet initializing) {
        boolean tracing = AUx_2.super_();
        try {
            if (tracing) {
                Trace.beginSection(component.getSimpleName());
            }

            // Example: A lists B and B lists A. Initializing A adds A, then recursion into B adds
            // B. B's dependency A is not yet cached but is in the set, so this throws. The outer
            // catch blocks wrap the error in ServiceException before it reaches the caller.
            if (initializing.contains(component)) {
                StringBuilder message = new StringBuilder("Cannot initialize ");
                message.append(component.getName());
                message.append(". Cycle detected.");
                throw new IllegalStateException(message.toString());
            }

            HashMap created = this.createdComponents;
            if (created.containsKey(component)) {
                return created.get(component);
            }

            // Added only after the cache check, and removed again once create succeeds.
            initializing.add(component);

            Object result;
            try {
                // Each component class needs a no-argument constructor; any failure here, in
                // dependencies or in create, is wrapped in ServiceException.
                ComponentFactory factory = (ComponentFactory) component.getDeclaredConstructor().newInstance();
                List dependencies = factory.dependencies();
                if (!dependencies.isEmpty()) {
                    Iterator iterator = dependencies.iterator();

                    while (iterator.hasNext()) {
                        Class dependency = (Class) iterator.next();
                        // Dependencies already cached are skipped; the others are built first so
                        // they exist before create runs.
                        if (!created.containsKey(dependency)) {
                            this.initializeComponent(dependency, initializing);
                        }
                    }
                }

                result = factory.create(this.appContext);
                initializing.remove(component);
                created.put(component, result);
            } catch (Throwable e) {
                throw new ServiceException(e);
            }

            return result;
        } finally {
            Trace.endSection();
        }
    }

    // Collects every metadata key whose value matches the startup marker and initializes those components.
    public final void discoverComponents(Bundle metadata) {
        // Metadata entries whose string value equals this resource's text mark startup components.
        String startupValue = this.appContext.getString(2131951677);
        // A null bundle does nothing.
        if (metadata != null) {
            try {
                HashSet initializing = new HashSet();
                Iterator keys = metadata.keySet().iterator();

                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    // Keys are class names; getString with a null default makes missing or
                    // non-string values fail the comparison.
                    if (startupValue.equals(metadata.getString(key, null))) {
                        Class component = Class.forName(key);
                        // Named classes that do not implement ComponentFactory are ignored, while
                        // an unknown class name aborts with ServiceException.
                        if (ComponentFactory.class.isAssignableFrom(component)) {
                            this.pendingClasses.add(component);
                        }
                    }
                }

                // One initializing set serves every root class, so a cycle spanning two discovered
                // components is still detected.
                Iterator pending = this.pendingClasses.iterator();
                while (pending.hasNext()) {
                    Class component = (Class) pending.next();
                    this.initializeComponent(component, initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new ServiceException(e);
            }
        }
    }
}
