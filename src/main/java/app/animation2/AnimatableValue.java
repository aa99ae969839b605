package app.animation2;

import app.keyframe.KeyframeAnimation;

import java.util.List;

/**
 * Contract for values that become keyframe animations. Some implementations throw from
 * getKeyframes.
 */
public interface AnimatableValue {
    KeyframeAnimation createKeyframes();

    boolean hasAnimation();

    List getKeyframes();
}
