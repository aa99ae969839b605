/*
 * Holds one AI effect as served in a category's item list: its id, name, preview image, optional
 * preview video and their sizes. Several getters return the same field under another name, so
 * changing a field affects each of its aliases.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.modal;

import java.io.Serializable;

/**
 * One AI style (effect) as served in a category's "items": a preview image, an optional preview
 * video and their sizes. Passed between screens as the "effectModel" extra.
 */
public class EffectModel implements Serializable {
    /**
     * Returned by both getId and getEffectId.
     */
    private String id;
    /**
     * Returned by both getName and getTitle.
     */
    private String name;
    /**
     * Returned by both getImage and getImageUrl.
     */
    private String image;
    private String video;
    /**
     * Also returned by getCurrent and getTotal as the preview's ratio, so for width 3 and height 4
     * the preview is 3:4.
     */
    private int width;
    private int height;
    /**
     * Size of the preview video, kept apart from the image size.
     */
    private int videoWidth;
    private int videoHeight;

    public String getId() { return id; }

    /** The id the download request sends as effect_id. */
    public String getEffectId() { return id; }

    public String getName() { return name; }

    /** The effect's title, as reported: its name. */
    public String getTitle() { return name; }

    public String getImage() { return image; }

    /** The preview image's url. */
    public String getImageUrl() { return image; }

    public String getVideo() { return video; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public int getVideoWidth() { return videoWidth; }

    public int getVideoHeight() { return videoHeight; }

    /** Preview ratio parts (width over height). */
    public int getCurrent() { return width; }

    public int getTotal() { return height; }
}
