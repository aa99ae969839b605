// Stands in for ExoPlayer's AnalyticsListener.EventTime.
package analytics;

public class EventInfo {
    public long realtimeMs;
}
