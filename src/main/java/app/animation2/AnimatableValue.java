/*
 * Contract for an animated property: build its keyframe animation, report whether it animates at
 * all, and hand back its raw keyframes.
 */
package app.animation2;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

public interface AnimatableValue {
    BaseKeyframeAnimation createKeyframes();

    boolean hasAnimation();

    List getKeyframes();
}
