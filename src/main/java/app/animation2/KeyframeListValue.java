/*
 * Keyframe-list property whose animation is a KeyframeSequence built from the list that Buffer
 * stores, with the list type passed straight through to Buffer.
 */
package app.animation2;

import app.action.Buffer;
import app.keyframe.KeyframeSequence;

import java.util.List;

public final class KeyframeListValue extends Buffer {
    public KeyframeListValue(Object keyframeList, int listType) {
        super(keyframeList, listType);
    }

    @Override
    public final KeyframeSequence createKeyframes() {
        return new KeyframeSequence((List) this.data);
    }
}
