/*
 * Unpacks the job's zip entry by entry into folderPath, then decides success and posts the outcome
 * to the handler's thread, where errorHandler is called once. Success needs the zip read without
 * an IOException and tempDirectory to list at least one name. Either way, progress is set to 100
 * and completed to the outcome before the post. copy is a separate stream-to-file helper with the
 * same buffer size.
 */
package video;

import android.os.Handler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Extracts the job's effect zip into its folder (cache/PicPlay/<effectId>/), then reports on the
 * handler's thread to the job's handler: success, or failure when the zip cannot be read or holds
 * no <archiveName>/ folder.
 */
public final class ZipExtractTask implements Runnable {
    public final VideoProcessor job;
    public final Handler handler;

    public ZipExtractTask(VideoProcessor job, Handler handler) {
        this.job = job;
        this.handler = handler;
    }

    @Override
    public final void run() {
        boolean ok = true;
        File root = new File(job.folderPath);
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(job.zipPath))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                File out = new File(root, entry.getName());
                // Entries that would land outside the folder are skipped.
                if (!out.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent folders are made here because a file entry can come before its directory
                // entry, or without one.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    for (int n; (n = zip.read(buffer)) > 0; ) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            ok = false;
        }
        // The effect's files sit in a folder named like the zip (<archiveName>/...).
        String[] extracted = new File(job.tempDirectory).list();
        // A tempDirectory that is missing or not a folder lists null, which counts as failure just
        // like an empty one.
        ok = ok && extracted != null && extracted.length > 0;
        job.progress = 100;
        job.completed = ok;
        final boolean success = ok;
        // success is copied into a final local because the lambda runs later on the handler's
        // thread.
        handler.post(() -> {
            if (success) {
                job.errorHandler.onSuccess(null);
            } else {
                job.errorHandler.onFailure();
            }
        });
    }

    /** Copies a stream to a file; used for the download. */
    public static void copy(InputStream in, File file) throws IOException {
        try (OutputStream os = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                os.write(buffer, 0, n);
            }
        }
    }
}
