// Stands in for WorkManager's Preference entity (key, long value).
package app.prefs;

public final class PreferenceEntry {
    public final String key;
    public final Long value;

    public PreferenceEntry(String key, Long value) {
        this.key = key;
        this.value = value;
    }
}
