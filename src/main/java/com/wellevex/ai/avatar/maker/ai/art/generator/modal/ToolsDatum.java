/*
 * Holds one tool as served in the tools list: id, name, icon, preview video and size, badge and
 * demo link. It can be passed whole between screens as the "toolsModel" extra.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.modal;

import java.io.Serializable;

/**
 * One tool (face swap, cloth change, upscale, text to image): its id, name, preview video and
 * size, badge and demo. Passed as the "toolsModel" extra.
 */
public class ToolsDatum implements Serializable {
    private String id;
    private String name;
    private String iconUri;
    private String video;
    private String demoUrl;
    /**
     * Size of the preview video.
     */
    private int width;
    private int height;
    /**
     * A code choosing which badge the tool shows.
     */
    private int badgeType;

    public String getId() { return id; }

    public String getName() { return name; }

    public String getIconUri() { return iconUri; }

    /**
     * The only setter, so the icon can be replaced after parsing.
     */
    public void setIconUri(String iconUri) { this.iconUri = iconUri; }

    public String getVideo() { return video; }

    /** The preview video's url. */
    public String getVideoUrl() { return video; }

    public String getDemoUrl() { return demoUrl; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public int getBadgeType() { return badgeType; }
}
