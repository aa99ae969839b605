/*
 * Data holder for one photo-to-video effect. Apart from setRatioKey, nothing in this class assigns
 * the fields, so their values come from whatever fills the object.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.modal.video;

import java.util.ArrayList;

/**
 * One photo-to-video effect: its id and type, output size, the zip it comes in and the names of
 * the frames the user's images fill.
 */
public class VideoEffectItem {
    private String effectId;
    private int effectType;
    private int width;
    private int height;
    private String sourceUrl;
    /**
     * Starts as an empty list, so getFrames does not return null unless the field is replaced.
     */
    private ArrayList<String> frames = new ArrayList<>();

    public String getEffectId() { return effectId; }

    /** The chosen ratio ("9_16") becomes the effect's id, which keys its cache folder and sizes. */
    public void setRatioKey(String ratioKey) { this.effectId = ratioKey; }

    public int getEffectType() { return effectType; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public String getSourceUrl() { return sourceUrl; }

    /**
     * Returns the list itself, not a copy, so changes a caller makes show up in this item.
     */
    public ArrayList<String> getFrames() { return frames; }
}
