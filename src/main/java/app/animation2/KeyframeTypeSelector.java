/*
 * Stores a keyframe list with a numeric type code and, when an animation is requested, uses that
 * code to pick one of three keyframe animation classes and the mode to build it with.
 */
package app.animation2;

import app.action.Buffer;
import app.keyframe.AdCache;
import app.keyframe.BasicKeyframeAnimation;
import app.keyframe.KeyframeAnimation;
import app.keyframe.ValueKeyframeAnimation;

import java.util.List;

public final class KeyframeTypeSelector extends Buffer {
    public final int keyframeType;

    public KeyframeTypeSelector(List keyframeList, int type) {
        // The Buffer list type is fixed at 4 for every instance; the selector's own choice is kept
        // only in keyframeType.
        super(keyframeList, 4);
        this.keyframeType = type;
    }

    @Override
    public final KeyframeAnimation createKeyframes() {
        // Codes 0 and 2 give ValueKeyframeAnimation in modes 0 and 1; codes 1, 3 and 4 give
        // AdCache in modes 0, 1 and 2; code 5 gives BasicKeyframeAnimation. Any other code, for
        // example 6 or -1, falls to ValueKeyframeAnimation in mode 2.
        switch (this.keyframeType) {
            case 0:
                return new ValueKeyframeAnimation((List) this.data, 0);
            case 1:
                return new AdCache((List) this.data, 0);
            case 2:
                return new ValueKeyframeAnimation((List) this.data, 1);
            case 3:
                return new AdCache((List) this.data, 1);
            case 4:
                return new AdCache((List) this.data, 2);
            case 5:
                return new BasicKeyframeAnimation((List) this.data);
            default:
                return new ValueKeyframeAnimation((List) this.data, 2);
        }
    }
}
