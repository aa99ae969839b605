// Stands in for ExoPlayer's playback-stats collector: last format and running frame totals.
package analytics;

import app.action.TrackFormat;

public class StatsCollector {
    public TrackFormat format;
    public int skippedCount;
    public int droppedCount;
}
