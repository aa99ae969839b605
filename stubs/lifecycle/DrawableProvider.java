// Stands in for a library-internal keyframe source (Lottie's keyframes wrapper).
package lifecycle;

import graphics.DrawableRef;

public interface DrawableProvider {
    DrawableRef getCurrentDrawable();

    boolean isReadyDrawable(float value);

    boolean accepts(float value);

    boolean isEmpty();
}
