// Stands in for WorkManager's WorkDatabase as PlayerCallback's job-id counter uses it:
// new_/import_/super_ = begin/setSuccessful/end transaction, public_() = the preference DAO.
package androidx.work.impl;

import java.util.HashMap;
import java.util.Map;

import app.prefs.PreferenceEntry;

public class WorkDatabase {
    /** The Preference table's DAO: continue_ reads a long value, c writes an entry. */
    public static class PreferenceDao {
        private final Map<String, Long> values = new HashMap<>();

        public synchronized Long continue_(String key) {
            return values.get(key);
        }

        public synchronized void c(PreferenceEntry entry) {
            values.put(entry.key, entry.value);
        }
    }

    private final PreferenceDao preferences = new PreferenceDao();

    public void new_() {
    }

    public PreferenceDao public_() {
        return preferences;
    }

    public void import_() {
    }

    public void super_() {
    }
}
