// Stands in for ExoPlayer's indexed source: entries per second and entry count.
package seek;

public class SourceRef {
    public long rate;
    public long count;
}
