/*
 * Holds the pixel size of one image slot in a video template.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.modal.video;

/**
 * The size of one image slot of a video template.
 */
public class ImageWidthHeight {
    /**
     * Final, so a slot's size cannot change after construction.
     */
    public final int width;
    public final int height;

    public ImageWidthHeight(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
