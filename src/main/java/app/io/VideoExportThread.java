/*
 * Encodes the loaded animation, plus optional audio, into an MP4 at outputPath. run builds the
 * recorder, copies the matching span of audio through seekToTime, then loops. Each time
 * updatePending is set, the loop posts a FrameRenderTask, which draws a frame on the UI thread and
 * starts an ExportStepTask that encodes it and sets updatePending again. failed and statusMessage
 * carry errors from any of these steps, and the loop ends at the last frame or at the first
 * failure. Final ExportStepTask modes on the UI thread then report the failure or publish the
 * file.
 */
package app.io;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.VideoProcessingDialogActivity;

import java.util.Stack;

import org.bytedeco.javacpp.avcodec;
import org.bytedeco.javacpp.avformat;
import org.bytedeco.javacpp.avutil;

import app.codec.FrameRecorderBase;
import app.codec.GrabException;
import app.codec.MediaFrame;
import app.codec.RecordException;
import app.codec.VideoFileGrabber;
import app.codec.VideoFileRecorder;
import app.render.BitmapPool;
import app.tasks.ProcessErrorHandler;
import video.AudioPlayer;

public final class VideoExportThread extends Thread {
    /**
     * Recorder for the output file; null until run creates it, and null again after release.
     */
    public VideoFileRecorder encoder;
    /**
     * Next frame to render; only ExportStepTask's encoding step advances it.
     */
    public int frameIndex;
    public final BitmapPool frameBuffer;
    /**
     * Frame handed from FrameRenderTask to the encoding step; cleared after each frame.
     */
    public Bitmap frameBitmap;
    public final ProcessErrorHandler converter;
    /**
     * Handshake flag: the loop in run clears it before requesting a frame, and ExportStepTask sets
     * it once that frame is handled.
     */
    public boolean updatePending;
    /**
     * Source of the audio; opened only when an audio path is set.
     */
    public VideoFileGrabber reader;
    /**
     * Message shown on failure; replaced by a string resource once run starts.
     */
    public String statusMessage;
    public final String outputPath;
    /**
     * Always 1 from the constructor, which makes FrameRenderTask place the watermark at the top
     * right.
     */
    public final int stage;
    public final VideoPlaybackConfig session;
    public final Uri outputUri;

    public VideoExportThread(VideoPlaybackConfig videoPlaybackConfig, String str, Uri uri) {
        super();
        this.encoder = null;
        this.reader = null;
        this.updatePending = true;
        this.frameBitmap = null;
        this.statusMessage = "Failed to make Video";
        this.session = videoPlaybackConfig;
        this.stage = 1;
        this.outputPath = str;
        this.outputUri = uri;
        this.converter = new ProcessErrorHandler(7, false);
        // The bitmap pool is sized to the config's width and height in ARGB_8888, matching the
        // watermark canvas in FrameRenderTask.
        BitmapPool bitmapPool = new BitmapPool(0);
        bitmapPool.pool = new Stack<>();
        new Handler();
        bitmapPool.width = videoPlaybackConfig.width;
        bitmapPool.height = videoPlaybackConfig.height;
        bitmapPool.config = Bitmap.Config.ARGB_8888;
        this.frameBuffer = bitmapPool;
    }

    /**
     * Copies the span of audio that matches the video into the recorder: it moves the source to
     * the player's start time, then records frames until the timestamp passes endTime. Example:
     * start 2500 and duration 5 give a seek target of 2,500,000 and endTime (2500 + 5000) / 1000 =
     * 7, so recording stops past 7,000,000.
     */
    public final void seekToTime() throws RecordException, GrabException {
        VideoPlaybackConfig videoPlaybackConfig = this.session;
        videoPlaybackConfig.audioPlayer.getClass();
        videoPlaybackConfig.audioPlayer.getClass();
        VideoFileGrabber grabber = this.reader;
        long startTime = videoPlaybackConfig.audioPlayer.getStartTime();
        long startMicros = startTime * 1000;
        avformat.AVFormatContext formatContext = grabber.formatContext;
        if (formatContext != null) {
            // Equal to startTime * 1000; the stream's start_time offset is added when the format
            // reports one.
            long seekTimestamp = (startTime * 1000000000L) / 1000000;
            if (formatContext.start_time() != avutil.AV_NOPTS_VALUE) {
                seekTimestamp += grabber.formatContext.start_time();
            }
            int seekResult = avformat.avformat_seek_file(grabber.formatContext, -1, Long.MIN_VALUE, seekTimestamp, Long.MAX_VALUE, 1);
            if (seekResult < 0) {
                throw new GrabException("avformat_seek_file() error " + seekResult + ": Could not seek file to timestamp " + seekTimestamp + ".");
            }
            // Flushing both decoders drops frames decoded before the seek, and the pending packet
            // is cleared for the same reason.
            avcodec.AVCodecContext aVCodecContext = grabber.videoCodecContext;
            if (aVCodecContext != null) {
                avcodec.avcodec_flush_buffers(aVCodecContext);
            }
            avcodec.AVCodecContext aVCodecContext2 = grabber.audioCodecContext;
            if (aVCodecContext2 != null) {
                avcodec.avcodec_flush_buffers(aVCodecContext2);
            }
            if (grabber.pendingPacket.size() > 0) {
                grabber.pendingPacket.size(0);
                avcodec.av_packet_unref(grabber.packet);
            }
            // Two bounded catch-up loops grab frames while the timestamp is more than 1 away from
            // the target; each loop stops at a null frame or after 1000 grabs.
            for (int i = 0; grabber.timestamp > 1 + seekTimestamp && grabber.grabFrame(true, false) != null && i < 1000; i++) {
            }
            for (int i4 = 0; grabber.timestamp < seekTimestamp - 1 && grabber.grabFrame(true, false) != null && i4 < 1000; i4++) {
            }
            grabber.seekDone = true;
        } else {
            // Without a format context, only the grabber's timestamp is set to the start.
            grabber.timestamp = startMicros;
        }
        AudioPlayer audioPlayer = videoPlaybackConfig.audioPlayer;
        audioPlayer.endTime = (int) (audioPlayer.getStartTime() + (videoPlaybackConfig.durationSeconds * 1000)) / 1000;
        while (true) {
            MediaFrame frame = this.reader.grabFrame(false, true);
            // A null frame ends the copy early when the source runs out before endTime.
            if (frame == null || this.reader.timestamp > videoPlaybackConfig.audioPlayer.endTime * 1000 * 1000L) {
                return;
            } else {
                this.encoder.record(frame);
            }
        }
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        VideoPlaybackConfig videoPlaybackConfig = this.session;
        super.run();
        try {
            // The recorder uses the container's measured size, not the config width and height
            // that size the bitmap pool.
            VideoFileRecorder recorder = new VideoFileRecorder(this.outputPath, videoPlaybackConfig.measuredWidth, videoPlaybackConfig.measuredHeight);
            this.encoder = recorder;
            recorder.videoCodec = 27;
            recorder.format = "mp4";
            recorder.frameRate = videoPlaybackConfig.frameRate;
            recorder.videoBitrate = 0;
            recorder.videoQuality = 0.0;
            recorder.videoOptions.put("crf", "14");
            this.encoder.videoOptions.put("preset", "ultrafast");
            this.encoder.videoOptions.put("tune", "stillimage");
            String audioPath = videoPlaybackConfig.audioPlayer.audioPath;
            if (audioPath != null && !audioPath.isEmpty()) {
                // The stream opened is AudioPlayer.lastUri; audioPath serves only as the presence
                // check.
                this.reader = new VideoFileGrabber(videoPlaybackConfig.activity.getContentResolver().openInputStream(AudioPlayer.lastUri));
                this.reader.start();
                this.encoder.sampleRate = this.reader.getSampleRate();
                FrameRecorderBase recorderBase = this.encoder;
                avcodec.AVCodecContext audioContext = this.reader.audioCodecContext;
                // The channel count and bitrate fall back to 0 when the source has no audio codec
                // context.
                recorderBase.audioChannels = audioContext == null ? 0 : audioContext.channels();
                FrameRecorderBase recorderBase2 = this.encoder;
                avcodec.AVCodecContext audioContext2 = this.reader.audioCodecContext;
                recorderBase2.audioBitrate = audioContext2 == null ? 0 : (int) audioContext2.bit_rate();
            }
            this.encoder.start();
        } catch (Exception e) {
            e.printStackTrace();
            videoPlaybackConfig.failed = true;
        }
        // Cleared here and set again by the mode 0 task on the UI thread, so the first frame is
        // requested only after that task has run.
        this.updatePending = false;
        this.statusMessage = videoPlaybackConfig.activity.getResources().getString(2131951624);
        ExportStepTask startTask = new ExportStepTask(this, 0);
        VideoProcessingDialogActivity activity = videoPlaybackConfig.activity;
        activity.runOnUiThread(startTask);
        String audioPath2 = videoPlaybackConfig.audioPlayer.audioPath;
        if (audioPath2 != null && !audioPath2.isEmpty()) {
            try {
                // A seek or copy error sets failed and a second status message, which stops the
                // frame loop on its first pass.
                seekToTime();
            } catch (Exception e) {
                videoPlaybackConfig.failed = true;
                this.statusMessage = activity.getResources().getString(2131951617);
                e.printStackTrace();
            }
        }
        float maxFrame = videoPlaybackConfig.animationView.getMaxFrame();
        // Rendering starts at frame 1 and stops before maxFrame: with maxFrame 90, frames 1 to 89
        // are drawn.
        this.frameIndex = 1;
        // Each frame is rendered on the UI thread; the next one is requested once the previous was encoded.
        while (this.frameIndex < maxFrame) {
            if (this.updatePending) {
                this.updatePending = false;
                if (videoPlaybackConfig.failed) {
                    break;
                }
                activity.runOnUiThread(new FrameRenderTask(this, maxFrame, 0));
            }
            try {
                // The loop polls every 33 ms, and a frame is requested only after the previous one
                // has set updatePending.
                Thread.sleep(33L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // On this path failed is already true, so stop is skipped and only release runs. Mode 1
        // then reports the failure and the activity is finished.
        if (videoPlaybackConfig.failed) {
            try {
                VideoFileRecorder recorder = this.encoder;
                if (recorder != null) {
                    if (!videoPlaybackConfig.failed) {
                        recorder.stop();
                    }
                    this.encoder.release();
                    this.encoder = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.runOnUiThread(new ExportStepTask(this, 1));
            activity.finish();
        } else {
            // Mode 2 shows 100% before the recorder is stopped. A stop or release error sets
            // failed, so mode 3 reports the failure instead of publishing.
            activity.runOnUiThread(new ExportStepTask(this, 2));
            try {
                VideoFileRecorder recorder = this.encoder;
                if (recorder != null) {
                    if (!videoPlaybackConfig.failed) {
                        recorder.stop();
                    }
                    this.encoder.release();
                    this.encoder = null;
                }
            } catch (Exception e) {
                videoPlaybackConfig.failed = true;
            }
            activity.runOnUiThread(new ExportStepTask(this, 3));
        }
    }
}
