/*
 * Callbacks for scanning one file into the media index: on connection it asks scanner to scan
 * file, and on completion it disconnects. Both scanner and file must be set before the connection
 * callback fires, since it dereferences them.
 */
package app.io;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
    public MediaScannerConnection scanner;
    public File file;

    @Override
    public final void onMediaScannerConnected() {
        this.scanner.scanFile(this.file.getAbsolutePath(), null);
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        this.scanner.disconnect();
    }
}
