// Stands in for JavaCV's FFmpegFrameGrabber (JavaCV, not served), for the audio track the video
// export copies: the stream is read with Android's MediaExtractor; each grab returns one
// compressed sample.
package app.codec;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import org.bytedeco.javacpp.avcodec;
import org.bytedeco.javacpp.avformat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class VideoFileGrabber {
    public avformat.AVFormatContext formatContext;
    public avcodec.AVCodecContext videoCodecContext;
    public avcodec.AVCodecContext audioCodecContext;
    public final avcodec.AVPacket pendingPacket = new avcodec.AVPacket();
    public final avcodec.AVPacket packet = new avcodec.AVPacket();
    /** Time of the last grabbed sample, in microseconds. */
    public long timestamp;
    public boolean seekDone;
    private final File source;
    private MediaExtractor extractor;
    private MediaFormat format;
    private int sampleRate;

    /**
     * The whole stream is copied to a temporary file because MediaExtractor is given a path, while
     * FFmpegFrameGrabber reads the stream directly.
     */
    public VideoFileGrabber(InputStream in) throws IOException {
        source = File.createTempFile("grab", ".media");
        try (InputStream input = in; OutputStream out = new FileOutputStream(source)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    public void start() throws GrabException {
        try {
            extractor = new MediaExtractor();
            extractor.setDataSource(source.getAbsolutePath());
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat trackFormat = extractor.getTrackFormat(i);
                String mime = trackFormat.getString(MediaFormat.KEY_MIME);
                // Only the first audio track is selected and any video is ignored.
                if (mime != null && mime.startsWith("audio/")) {
                    extractor.selectTrack(i);
                    format = trackFormat;
                    audioCodecContext = new avcodec.AVCodecContext();
                    audioCodecContext.channels = trackFormat.containsKey(MediaFormat.KEY_CHANNEL_COUNT) ? trackFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT) : 0;
                    audioCodecContext.bitRate = trackFormat.containsKey(MediaFormat.KEY_BIT_RATE) ? trackFormat.getInteger(MediaFormat.KEY_BIT_RATE) : 0;
                    sampleRate = trackFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE) ? trackFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE) : 0;
                    break;
                }
            }
            formatContext = new avformat.AVFormatContext();
            formatContext.extractor = extractor;
        } catch (IOException | RuntimeException e) {
            throw new GrabException("Could not open input: " + e);
        }
    }

    public int getSampleRate() {
        return sampleRate;
    }

    /** The next audio sample, or null at the end of the stream. */
    public MediaFrame grabFrame(boolean doAudio, boolean keepSamples) throws GrabException {
        // A file without an audio track leaves format null, so every grab returns null at once.
        if (extractor == null || format == null) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.allocate(format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE) ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 1 << 16);
        int size = extractor.readSampleData(buffer, 0);
        if (size < 0) {
            return null;
        }
        // Both flags are ignored; FFmpegFrameGrabber decodes audio into samples, while this
        // returns the compressed bytes.
        MediaFrame frame = new MediaFrame();
        buffer.limit(size);
        // Only the sample's bytes are kept, since the export holds all audio until the video starts.
        frame.samples = ByteBuffer.allocate(size).put(buffer);
        frame.samples.flip();
        frame.timestamp = extractor.getSampleTime();
        frame.flags = extractor.getSampleFlags();
        frame.format = format;
        timestamp = frame.timestamp;
        extractor.advance();
        return frame;
    }
}
