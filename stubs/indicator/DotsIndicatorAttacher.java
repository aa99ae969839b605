// Stands in for the dots indicator library's pager attacher: attaches a DotsIndicator to a
// ViewPager through the indicator's public attachTo.
package indicator;

import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class DotsIndicatorAttacher {
    public final int kind;

    public DotsIndicatorAttacher(int kind) {
        this.kind = kind;
    }

    public void attach(DotsIndicator dotsIndicator, ViewPager viewPager) {
        dotsIndicator.attachTo(viewPager);
    }
}
