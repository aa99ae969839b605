// Stands in for a library-internal keyframe value holder.
package graphics;

public class DrawableRef {
}
