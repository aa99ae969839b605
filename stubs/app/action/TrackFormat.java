// Stands in for ExoPlayer's Format as the analytics collector keeps it.
package app.action;

public class TrackFormat {
    public String sampleMimeType;
}
