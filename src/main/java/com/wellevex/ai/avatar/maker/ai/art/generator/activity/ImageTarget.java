package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

/**
 * The result image target under the name its screen uses; see {@link ResultImageTarget}.
 */
public class ImageTarget extends ResultImageTarget {
    /**
     * Passes activity and mode unchanged to ResultImageTarget and adds no behavior.
     */
    public ImageTarget(Object activity, int mode) {
        super(activity, mode);
    }
}
