/*
 * Holds one row of the settings list, either a section header or an item with icon and texts.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.modal;

import android.graphics.drawable.Drawable;

/**
 * One row of the settings list: icon, title and subtitle; section rows are headers.
 */
public class Setting {
    /**
     * True marks a header row, not a tappable setting.
     */
    public boolean section;
    public int image;
    public String name;
    public String subName;
    /**
     * A drawable used instead of the image resource id.
     */
    public Drawable imageDrw;
}
