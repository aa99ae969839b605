// Stands in for JavaCV's Frame (not served): an image's size, depth, channels, row stride and
// pixel buffers.
package image;

import java.nio.Buffer;

public class PixelBuffer {
    public int width;
    public int height;
    public int depth;
    public int channels;
    public int stride;
    public Buffer[] buffers;
}
