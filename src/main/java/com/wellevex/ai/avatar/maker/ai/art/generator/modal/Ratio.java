/*
 * Holds one output ratio, such as "1:1", and the pixel width and height it is rendered at.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.modal;

import java.io.Serializable;

/**
 * An output ratio ("1:1") with the pixel size it is rendered at. Passed as the "ratioModel" extra.
 */
public class Ratio implements Serializable {
    /**
     * Only a label; the actual output size comes from width and height.
     */
    private String ratio;
    private int width;
    private int height;

    public String getRatio() { return ratio; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
