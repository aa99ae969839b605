/*
 * Creates MediaStore video entries for exported movies and later clears their pending flag.
 * insertVideo returns the new entry's Uri; on API 29 and up the entry goes under a Movies
 * subfolder and is marked pending until publish sets is_pending to 0 on the Uri held in liveData.
 * observer passes each liveData value on to saveCallback, and release shuts the executor down when
 * the observed lifecycle is destroyed.
 */
package app.io;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MovieFileSaver implements LifecycleObserver {
    public final ContentResolver contentResolver;
    public final ExecutorService executor;
    public final MutableLiveData<Uri> liveData;
    public Observer<Uri> saveCallback;
    // Hands each new media entry on to saveCallback on the main thread.
    public final Observer<Uri> observer = uri -> { if (this.saveCallback != null) this.saveCallback.onChanged(uri); };

    public MovieFileSaver(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
        // A single worker thread, so queued tasks run one at a time in submission order.
        this.executor = Executors.newSingleThreadExecutor();
        this.liveData = new MutableLiveData<>();
    }

    public final Uri insertVideo(ContentValues contentValues, String displayName) {
        Uri contentUri;
        // On API 29 and up the system derives the file location from relative_path, so no
        // directory is created and no file path is given.
        if (Build.VERSION.SDK_INT >= 29) {
            contentUri = MediaStore.Video.Media.getContentUri("external_primary");
            String relativePath = Environment.DIRECTORY_MOVIES + File.separator + "PicPlay";
            contentValues.put("relative_path", relativePath);
            // A pending entry stays hidden from other apps until publish clears the flag.
            contentValues.put("is_pending", (Integer) 1);
        } else {
            // Below API 29 the public Movies directory is written directly, and the subfolder is
            // created when it does not yet exist.
            File videoDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/PicPlay");
            if (!videoDir.exists()) {
                videoDir.mkdirs();
            }
            File outputFile = new File(videoDir.getAbsolutePath() + "/" + displayName);
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            // _data carries the absolute target path, e.g. displayName clip.mp4 gives a path
            // ending in /Movies/PicPlay/clip.mp4.
            contentValues.put("_data", outputFile.getAbsolutePath());
        }
        // displayName is used unchanged as both the display name and the title, and on the older
        // path also as the file name, so it should include its .mp4 extension.
        contentValues.put("_display_name", displayName);
        contentValues.put("title", displayName);
        contentValues.put("mime_type", "video/mp4");
        // ContentResolver.insert can return null when the row is rejected, and that null is
        // returned to the caller unchanged.
        return this.contentResolver.insert(contentUri, contentValues);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        ExecutorService service = this.executor;
        if (service != null) {
            // shutdownNow interrupts a running task and discards any queued tasks, so work still
            // pending at destruction never runs.
            service.shutdownNow();
        }
    }

    /** Ends the pending state of the written entry so other apps see the file (API 29+). */
    public final void publish(ContentResolver resolver) {
        ContentValues values = new ContentValues();
        values.put("is_pending", (Integer) 0);
        // Targets whatever Uri liveData currently holds, so it must hold the Uri returned by
        // insertVideo before this is called.
        resolver.update(liveData.getValue(), values, null, null);
    }
}
