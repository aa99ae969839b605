/*
 * Holds the parts of a video query: a source object, a projection or second source, an executor, a
 * handler, a content Uri and a selection. The activity constructor builds a MediaStore video query
 * with an eleven-column projection, the external video Uri, a LIKE selection on _data, a
 * single-thread executor to run it off the UI thread and a main-looper handler for posting results
 * back. The second constructor fills the same Object fields with loader sources and config
 * providers instead.
 */
package app.io;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.appcompat.view.menu.fEJ.wbPWCjDP;
import androidx.fragment.app.FragmentActivity;

import app.async.TaskFactory;
import app.config.ConfigProvider;
import app.loader.LoaderSource;
import app.tasks.FaceSwapHolder;

import java.util.concurrent.Executors;

public final class VideoMediaQuery {
    public final Object primaryLoader;
    public final Object secondaryLoader;
    public final Object executor;
    public final Object handler;
    public Object cachedResult;
    public final Object videoUri;
    public final Object selectionClause;

    public VideoMediaQuery(FragmentActivity fragmentActivity) {
        this.cachedResult = null;
        this.primaryLoader = fragmentActivity;
        // One background thread, so successive queries run in order and never overlap.
        this.executor = Executors.newSingleThreadExecutor();
        // Bound to the main looper, so anything posted through it runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.secondaryLoader = new String[]{"_id", "_display_name", "title", "date_modified", "duration", wbPWCjDP.bpJB, "_size", "width", "height", "mime_type", "_data"};
        this.videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The ? placeholder takes a path pattern as its argument, e.g. %/Movies/% matches every
        // file whose path contains a Movies folder.
        this.selectionClause = "_data Like?";
    }

    public VideoMediaQuery(LoaderSource primaryLoader, LoaderSource secondaryLoader, LoaderSource videoUri, LoaderSource selectionClause,
                           ConfigProvider executor, ConfigProvider handler) {
        // Under this constructor handler holds the task that TaskFactory creates from 150 and a
        // FaceSwapHolder wrapping this object, not an Android Handler.
        this.handler = TaskFactory.create(150, new FaceSwapHolder(this, 25));
        this.primaryLoader = primaryLoader;
        this.secondaryLoader = secondaryLoader;
        this.cachedResult = videoUri;
        this.videoUri = selectionClause;
        this.selectionClause = executor;
        this.executor = handler;
    }
}
