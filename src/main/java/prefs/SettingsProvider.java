/*
 * Returns the private preferences file named aiPreferencesNew; since the name is fixed, every
 * caller gets the same shared file whatever context it passes.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store, the same preferences file MainApplication opens.
 */
public final class SettingsProvider {
    private SettingsProvider() {
    }

    public static SharedPreferences getSettings(Context context) {
        return context.getSharedPreferences("aiPreferencesNew", Context.MODE_PRIVATE);
    }
}
