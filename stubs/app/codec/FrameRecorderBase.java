// Stands in for JavaCV's FrameRecorder (JavaCV, not served): the settings the app sets and the
// recording calls it makes.
package app.codec;

import java.util.HashMap;
import java.util.Map;

import image.PixelBuffer;

public abstract class FrameRecorderBase {
    public String format;
    public int videoCodec;
    public double frameRate = 30;
    public int videoBitrate;
    public double videoQuality;
    public int sampleRate;
    public int audioChannels;
    public int audioBitrate;
    public final Map<String, String> videoOptions = new HashMap<>();

    public abstract void start() throws RecordException;

    public abstract void record(PixelBuffer frame) throws RecordException;

    public abstract void stop() throws RecordException;

    public abstract void release() throws RecordException;
}
