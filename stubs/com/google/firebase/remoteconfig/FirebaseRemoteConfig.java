// Stands in for Firebase Remote Config: fetchAndActivate serves the values of the settings file
// stubs/firebase/remote_config.json (a classpath resource "/firebase/remote_config.json", else
// that path under the working directory). Until activation, and for absent keys, values are the
// Remote Config defaults ("" / false / 0).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONObject;

public class FirebaseRemoteConfig {
    public static final String SETTINGS_RESOURCE = "/firebase/remote_config.json";
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Stored but ignored; the SDK uses these fetch settings.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        try {
            // Reads the local file on every call, with no server fetch or fetch-interval
            // throttling.
            return Tasks.forResult(activate(readSettings()));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** Puts each key of the settings object in force; returns true when values changed. */
    public synchronized boolean activate(JSONObject values) {
        Map<String, String> next = new HashMap<>();
        for (Iterator<String> it = values.keys(); it.hasNext(); ) {
            String key = it.next();
            next.put(key, String.valueOf(values.opt(key)));
        }
        boolean changed = !next.equals(active);
        active.clear();
        active.putAll(next);
        return changed;
    }

    public synchronized String getString(String key) {
        String v = active.get(key);
        return v == null ? "" : v;
    }

    public boolean getBoolean(String key) {
        String v = getString(key).trim();
        // Accepts fewer true spellings than Remote Config, which also takes "t" and "y".
        return v.equalsIgnoreCase("true") || v.equals("1") || v.equalsIgnoreCase("yes") || v.equalsIgnoreCase("on");
    }

    public long getLong(String key) {
        try {
            // Turns "2.9" into 2 here; Remote Config's whole-number parse rejects it and gives the
            // default.
            return (long) Double.parseDouble(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    static JSONObject readSettings() throws Exception {
        InputStream in = FirebaseRemoteConfig.class.getResourceAsStream(SETTINGS_RESOURCE);
        if (in == null) in = new FileInputStream(new File("stubs" + SETTINGS_RESOURCE));
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = stream.read(buf)) > 0; ) out.write(buf, 0, n);
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        }
    }
}
