/*
 * Stores twenty-seven views given by a subclass and carries six mutable String label fields that
 * the constructor never sets. Beyond giving the root view to BindingBase with component 0 and no
 * holder, it only declares setHint and setDescription. How those strings reach the views is left
 * to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.BindingBase;

public abstract class SettingsBinding2 extends BindingBase {
    public final ConstraintLayout actionLayout;
    /**
     * The label fields are plain public Strings, neither final nor assigned by the constructor, so
     * each stays null until some caller writes it.
     */
    public String fourthLabel;
    public final FrameLayout logoFrame;
    public String summaryLabel;
    public final ConstraintLayout toolbarLayout;
    public String secondLabel;
    public final TextView descriptionText;
    public String fifthLabel;
    public final View separatorBottom;
    public final TextView actionText;
    public final ConstraintLayout headerLayout;
    public String thirdLabel;
    public final TextView subtitleText;
    public final ConstraintLayout footerLayout;
    public final TextView priceText;
    public final TextView tagText;
    public final ConstraintLayout bottomLayout;
    public final TextView footerText;
    public final ImageView backImage;
    public final ImageView closeImage;
    public final ConstraintLayout bodyLayout;
    public final TextView dateText;
    public final TextView noteText;
    public final TextView authorText;
    public final ConstraintLayout menuLayout;
    public final TextView titleText;
    public final TextView errorText;
    public final View separatorTop;
    public final ImageView shareImage;
    public final TextView hintText;
    public final TextView countText;
    public final ImageView saveImage;
    public String firstLabel;

    /**
     * Takes twenty-eight parameters: the root view for the superclass, then twenty-seven views,
     * each stored in the field of the same name. The views come grouped: layouts and images first,
     * then the nine texts, then the action group, the bottom group and the two separators. A
     * subclass must pass them in exactly this order, because the parameter order does not follow
     * the field declarations.
     */
    public SettingsBinding2(
            View view, ConstraintLayout headerLayout, ConstraintLayout bodyLayout,
            ConstraintLayout footerLayout, ConstraintLayout toolbarLayout, FrameLayout logoFrame,
            ImageView backImage, ImageView closeImage, ConstraintLayout menuLayout, ImageView shareImage,
            ImageView saveImage, TextView titleText, TextView subtitleText, TextView priceText,
            TextView countText, TextView dateText, TextView authorText, TextView tagText, TextView noteText,
            TextView errorText, ConstraintLayout actionLayout, TextView actionText, TextView hintText,
            TextView descriptionText, ConstraintLayout bottomLayout, TextView footerText, View separatorTop,
            View separatorBottom) {

        // The superclass runs before any assignment below, so code it triggers sees every view
        // field null and every label null.
        super(view, 0, null);

        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.toolbarLayout = toolbarLayout;
        this.logoFrame = logoFrame;
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.menuLayout = menuLayout;
        this.shareImage = shareImage;
        this.saveImage = saveImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.countText = countText;
        this.dateText = dateText;
        this.authorText = authorText;
        this.tagText = tagText;
        this.noteText = noteText;
        this.errorText = errorText;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.hintText = hintText;
        this.descriptionText = descriptionText;
        this.bottomLayout = bottomLayout;
        this.footerText = footerText;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
    }

    /**
     * Declared abstract with a String argument. Whether a subclass keeps the value in a label
     * field or shows it on a view, and what a null does, is decided entirely by that subclass.
     */
    public abstract void setHint(String hint);

    /**
     * Same contract as setHint: the subclass alone decides what a description string does,
     * including a null one.
     */
    public abstract void setDescription(String description);

}
