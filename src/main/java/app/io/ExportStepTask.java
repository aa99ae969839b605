/*
 * Runs one step of a video export against a VideoExportThread, chosen by mode. Mode 0 and the
 * default mode set updatePending so the export loop requests the next frame. The default mode,
 * which FrameRenderTask starts on its own thread, also encodes the rendered frame. Modes 1, 2 and
 * 3 run on the UI thread when an export ends: 1 reports a failure, 2 shows full progress, and 3
 * either reports failure or publishes the finished file and hands its URI to the callback.
 */
package app.io;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.codec.VideoFileRecorder;
import app.feedback.AppUtils;
import app.work.internal.PlayerCallback;

public final class ExportStepTask implements Runnable {
    public final int mode;
    public final VideoExportThread exporter;

    public ExportStepTask(VideoExportThread videoExportThread, int i) {
        this.mode = i;
        this.exporter = videoExportThread;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // Posted once by the export thread after setup, so the first frame request waits
                // until the UI thread has run this.
                this.exporter.updatePending = true;
                break;
            case 1:
                VideoExportThread videoExportThread = this.exporter;
                VideoPlaybackConfig videoPlaybackConfig = videoExportThread.session;
                if (videoPlaybackConfig.callback != null) {
                    // The cache output file is deleted before the failure message is shown.
                    VideoPlaybackConfig.deleteFile(videoExportThread.outputPath);
                    videoPlaybackConfig.callback.showToast(videoExportThread.statusMessage);
                    break;
                }
                break;
            case 2:
                VideoExportThread videoExportThread2 = this.exporter;
                VideoPlaybackConfig videoPlaybackConfig2 = videoExportThread2.session;
                PlayerCallback playerCallback = videoPlaybackConfig2.callback;
                if (playerCallback != null) {
                    // Mode 2 runs before the recorder is stopped and released, so 100% is shown
                    // while the file is still being finalised.
                    playerCallback.updateProgress(100);
                    videoPlaybackConfig2.callback.getClass();
                    break;
                }
                break;
            case 3:
                VideoExportThread videoExportThread3 = this.exporter;
                VideoPlaybackConfig videoPlaybackConfig3 = videoExportThread3.session;
                Context context = videoPlaybackConfig3.activity;
                // failed can also be set by a stop or release error after mode 2; in that case the
                // file is deleted instead of published.
                if (videoPlaybackConfig3.failed) {
                    if (videoPlaybackConfig3.callback != null) {
                        VideoPlaybackConfig.deleteFile(videoExportThread3.outputPath);
                        videoPlaybackConfig3.callback.showToast(videoExportThread3.statusMessage);
                        break;
                    }
                } else if (videoPlaybackConfig3.callback != null) {
                    try {
                        int i = Build.VERSION.SDK_INT;
                        Uri uri = videoExportThread3.outputUri;
                        // On API 29 and above the encoded cache file is copied into the media
                        // entry's URI; below that, no copy is made and the file at outputPath is
                        // scanned in place.
                        if (i >= 29) {
                            File file = new File(videoExportThread3.outputPath);
                            try (InputStream fileInputStream = new FileInputStream(file);
                                 OutputStream outputStream = videoExportThread3.session.activity.getContentResolver().openOutputStream(uri)) {
                                // Copies in 1024-byte chunks until read returns -1 at end of file;
                                // both streams close when the try block exits.
                                byte[] bArr = new byte[1024];
                                while (true) {
                                    int i2 = fileInputStream.read(bArr);
                                    if (i2 <= 0) {
                                        break;
                                    } else {
                                        outputStream.write(bArr, 0, i2);
                                    }
                                }
                            }
                        }
                        AppUtils.logAnalyticsEvent(null, "complete_video");
                        MovieFileSaver binderConnection = videoPlaybackConfig3.binderConnection;
                        ContentResolver contentResolver = context.getContentResolver();
                        binderConnection.getClass();
                        if (i >= 29) {
                            // On API 29 and above, publish runs on the binder's executor once the
                            // copy above has finished.
                            binderConnection.executor.submit(() -> binderConnection.publish(contentResolver));
                        }
                        if (!(Build.VERSION.SDK_INT >= 29)) {
                            File file2 = new File(videoExportThread3.outputPath);
                            MediaScanClient scanClient = new MediaScanClient();
                            scanClient.file = file2;
                            // MediaScanClient is passed as the connection's client, so it receives
                            // the connection callbacks for the file it holds.
                            scanClient.scanner = new MediaScannerConnection(context, scanClient);
                            scanClient.scanner.connect();
                        }
                        // The URI handed over is outputUri on every API level, including below 29
                        // where no copy was made.
                        videoPlaybackConfig3.callback.onImageUriReady(uri);
                        break;
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        videoPlaybackConfig3.callback.showToast(videoExportThread3.statusMessage);
                        break;
                    }
                }
                break;
            default:
                VideoExportThread videoExportThread4 = this.exporter;
                // The default mode runs on a fresh thread started by FrameRenderTask, which keeps
                // encoding off the UI thread.
                VideoPlaybackConfig videoPlaybackConfig4 = videoExportThread4.session;
                if (!videoPlaybackConfig4.failed) {
                    try {
                        VideoFileRecorder recorder = videoExportThread4.encoder;
                        // With no recorder or no rendered bitmap, nothing is recorded, but
                        // frameIndex still advances.
                        if (recorder != null) {
                            Bitmap bitmap = videoExportThread4.frameBitmap;
                            if (bitmap != null) {
                                recorder.record(videoExportThread4.converter.toPixelBuffer(bitmap));
                                Bitmap bitmap2 = videoExportThread4.frameBitmap;
                                if (bitmap2 != null && !bitmap2.isRecycled()) {
                                    // The bitmap is recycled right after recording, so it is not
                                    // reused for a later frame.
                                    videoExportThread4.frameBitmap.recycle();
                                }
                            }
                        }
                        videoExportThread4.frameBitmap = null;
                        videoExportThread4.frameIndex++;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // An encoding error only sets failed; the export loop sees it at its next
                        // check and stops.
                        videoPlaybackConfig4.failed = true;
                    }
                }
                // Set in every case, including failure, so the export loop wakes and either
                // requests the next frame or breaks.
                videoExportThread4.updatePending = true;
                break;
        }
    }
}
