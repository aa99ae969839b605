/*
 * Holds a single final reference to an ImageSelectionActivity, set in the constructor and never
 * reassigned.
 */
package app.listeners;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageSelectionActivity;

public final class ImageSelectionHolder {
    public final ImageSelectionActivity activity;

    public ImageSelectionHolder(ImageSelectionActivity imageSelectionActivity) {
        this.activity = imageSelectionActivity;
    }
}
