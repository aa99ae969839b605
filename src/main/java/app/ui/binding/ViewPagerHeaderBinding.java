/*
 * Keeps final references to thirteen views supplied by a subclass, among them a ViewPager, a
 * DotsIndicator, four FrameLayouts and a FaceSwapHolder, and gives only the root view to
 * BindingBase with component 0 and no holder. It declares no methods, so this class makes no link
 * between the pager and the indicator.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import databinding.BindingBase;
import holder.FaceSwapHolder;

public abstract class ViewPagerHeaderBinding extends BindingBase {
    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final View dividerTop;
    public final FaceSwapHolder pageState;
    public final ConstraintLayout pagerContainer;
    public final DotsIndicator dotsIndicator;
    public final FrameLayout bottomFrame;
    public final FrameLayout headerFrame;
    public final FrameLayout contentFrame;
    public final View dividerBottom;
    public final FrameLayout footerFrame;
    public final ViewPager viewPager;

    /**
     * Takes fourteen parameters, the root first. The thirteen views are stored in same-named
     * fields, with viewPager ninth and pageState eleventh among them, so a subclass must keep this
     * order.
     */
    public ViewPagerHeaderBinding(View view, FrameLayout headerFrame, FrameLayout contentFrame,
                                  DotsIndicator dotsIndicator, FrameLayout footerFrame,
                                  AppCompatImageView iconImage, AppCompatTextView titleText,
                                  ConstraintLayout pagerContainer, FrameLayout bottomFrame,
                                  ViewPager viewPager, AppCompatTextView subtitleText,
                                  FaceSwapHolder pageState, View dividerTop, View dividerBottom) {
        // The superclass constructor runs first, while every view field is still null.
        super(view, 0, null);
        this.headerFrame = headerFrame;
        this.contentFrame = contentFrame;
        this.dotsIndicator = dotsIndicator;
        this.footerFrame = footerFrame;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.pagerContainer = pagerContainer;
        this.bottomFrame = bottomFrame;
        this.viewPager = viewPager;
        this.subtitleText = subtitleText;
        this.pageState = pageState;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }
}
