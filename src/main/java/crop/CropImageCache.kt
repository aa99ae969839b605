/*
 * Singleton that keeps the crop cache folder and resolves a Uri to a file path. A file path comes
 * first, then the MediaStore DATA column, then the uri's own path.
 */
package crop

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * Where cropped images are cached; set once at application start.
 */
object CropImageCache {
    @JvmStatic
    var cacheDirectory: File? = null
        private set

    @JvmStatic
    fun setCacheDirectory(directory: File) {
        // The result of mkdirs is not checked, so the directory is stored whether or not it could
        // be created.
        directory.mkdirs()
        cacheDirectory = directory
    }

    /** The file path behind a file:// or MediaStore content:// uri, or null when it has none. */
    @JvmStatic
    fun getPath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if (uri.scheme == null || uri.scheme == "file") return uri.path
        // use closes the cursor. A null cursor or one with no rows falls through to uri.path.
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            // getString may return null for a row without a path, and that null is returned as it
            // is.
            if (it.moveToFirst()) return it.getString(0)
        }
        return uri.path
    }
}
