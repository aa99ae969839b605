/*
 * Animates a position whose x and y come from two separate keyframe lists, combining the two axis
 * animations into a single SplitKeyframeAnimation.
 */
package app.animation2;

import app.keyframe.KeyframeAnimation;
import app.keyframe.SplitKeyframeAnimation;

import java.util.List;

public final class SplitDimensionAnimatable implements AnimatableValue {
    public final KeyframeListValue xValue;
    public final KeyframeListValue yValue;

    public SplitDimensionAnimatable(KeyframeListValue xAnimatableValue, KeyframeListValue yAnimatableValue) {
        this.xValue = xAnimatableValue;
        this.yValue = yAnimatableValue;
    }

    @Override
    public final KeyframeAnimation createKeyframes() {
        return new SplitKeyframeAnimation(this.xValue.createKeyframes(), this.yValue.createKeyframes());
    }

    @Override
    public final boolean hasAnimation() {
        // Reports animation only when both axes animate, so a static x or a static y makes the
        // whole value count as not animated.
        return this.xValue.hasAnimation() && this.yValue.hasAnimation();
    }

    @Override
    public final List getKeyframes() {
        // Two independent axes have no single combined keyframe list, so this value can only be
        // used through createKeyframes.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }
}
