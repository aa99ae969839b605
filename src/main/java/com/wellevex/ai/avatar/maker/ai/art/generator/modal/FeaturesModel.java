/*
 * Holds one page of the features intro: an icon and a title.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.modal;

/**
 * One page of the features intro: an icon and a title.
 */
public class FeaturesModel {
    /**
     * A drawable resource id, not an image.
     */
    private final int icon;
    private final String title;

    public FeaturesModel(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() { return icon; }

    public String getTitle() { return title; }
}
