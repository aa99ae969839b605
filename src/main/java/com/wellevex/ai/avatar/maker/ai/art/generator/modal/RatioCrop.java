/*
 * Holds one aspect-ratio choice: its normal and selected icons, its title and its ratio string.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.modal;

/**
 * One aspect-ratio choice: its icon, its icon when selected, its title and its ratio ("9:16").
 */
public class RatioCrop {
    /**
     * Both icons are drawable resource ids; the list swaps to selectedIcon for the chosen entry.
     */
    private final int icon;
    private final int selectedIcon;
    private final String title;
    /**
     * Written as width:height, so "9:16" is a tall frame.
     */
    private final String ratio;

    public RatioCrop(int icon, int selectedIcon, String title, String ratio) {
        this.icon = icon;
        this.selectedIcon = selectedIcon;
        this.title = title;
        this.ratio = ratio;
    }

    public int getIcon() { return icon; }

    public int getSelectedIcon() { return selectedIcon; }

    public String getTitle() { return title; }

    public String getRatio() { return ratio; }
}
