package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

/**
 * The result image target under the name its screen uses; see {@link ResultImageTarget}.
 */
public class EnhanceResultImageTarget extends ResultImageTarget {
    /**
     * A pass-through subclass: activity and mode reach ResultImageTarget unchanged.
     */
    public EnhanceResultImageTarget(Object activity, int mode) {
        super(activity, mode);
    }
}
