// Stands in for JavaCV's Frame as a grabber returns it (JavaCV, not served): image fields from
// PixelBuffer, plus one compressed audio sample with its time (microseconds) and track format.
package app.codec;

import android.media.MediaFormat;

import java.nio.ByteBuffer;

import image.PixelBuffer;

public class MediaFrame extends PixelBuffer {
    public ByteBuffer samples;
    public long timestamp;
    public int flags;
    public MediaFormat format;
}
