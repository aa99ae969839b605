/*
 * Model element that bundles a path animation with eight animatable values but produces no draw
 * content: createContent returns null for every layer and composition. Within this class the
 * fields are only assigned, never read, and animationEnabled starts false and is not changed here.
 */
package app.animation2;

import app.content.DrawContent;
import app.layer.DrawLayer;
import app.model.ContentElement;
import app.motion.CompositionData;
import app.motion.LottieController;
import app.path.PathAnimatable;

public final class NullAnimatableValue implements ContentElement {
    public final PathAnimatable animation;
    public final AnimatableValue value;
    public final KeyframeTypeSelector otherValue;
    public final KeyframeListValue listValue;
    public final KeyframeTypeSelector typeSelector;
    public final KeyframeListValue startValue;
    public final KeyframeListValue endValue;
    public final KeyframeListValue pathValue;
    public final KeyframeListValue fallbackSelector;
    public boolean animationEnabled = false;

    public NullAnimatableValue() {
        // Every component is null, which gives an element with no animated properties.
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Parameter order differs from the field order: fallbackSelector is sixth, ahead of
     * startValue, endValue and pathValue, so callers must match arguments to parameter positions,
     * not to the field listing.
     */
    public NullAnimatableValue(PathAnimatable animation, AnimatableValue value, KeyframeTypeSelector otherValue,
                               KeyframeListValue listValue, KeyframeTypeSelector typeSelector, KeyframeListValue fallbackSelector,
                               KeyframeListValue startValue, KeyframeListValue endValue, KeyframeListValue pathValue) {
        this.animation = animation;
        this.value = value;
        this.otherValue = otherValue;
        this.listValue = listValue;
        this.typeSelector = typeSelector;
        this.fallbackSelector = fallbackSelector;
        this.startValue = startValue;
        this.endValue = endValue;
        this.pathValue = pathValue;
    }

    @Override
    public final DrawContent createContent(LottieController lottieDrawable, CompositionData keyframeAnimation, DrawLayer animatable) {
        return null;
    }
}
