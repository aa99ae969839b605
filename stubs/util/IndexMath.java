// Stands in for ExoPlayer's Util.constrainValue.
package util;

public class IndexMath {
    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
