// Stands in for a library-internal start/end progress range of an animation.
package anim;

public interface AlphaBounds {
    float getMaxAlpha();

    float getMinAlpha();
}
