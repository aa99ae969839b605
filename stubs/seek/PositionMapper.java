// Stands in for ExoPlayer's seek-map position mapping (time in microseconds to an index).
package seek;

public interface PositionMapper {
    long scaledPosition(long timeUs);
}
