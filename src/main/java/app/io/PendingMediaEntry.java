/*
 * Mutable holder for a media entry's URI, display name, pending flag and column values.
 */
package app.io;

import android.content.ContentValues;
import android.net.Uri;

public final class PendingMediaEntry {
    public Uri contentUri;
    public String displayName;
    public boolean pending;
    public ContentValues values;
}
