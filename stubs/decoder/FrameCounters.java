// Stands in for ExoPlayer's DecoderCounters: skipped and dropped frame counts.
package decoder;

public class FrameCounters {
    public int skippedCount;
    public int droppedCount;
}
