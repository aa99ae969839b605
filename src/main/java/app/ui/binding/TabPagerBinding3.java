/*
 * Holds final references to a tabbed pager screen: a TabLayout, a CustomViewPager, four
 * FrameLayouts including adContainer, a CoordinatorLayout named frameLayout3 and two images.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.wellevex.ai.avatar.maker.ai.art.generator.comman.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

import databinding.BindingBase;

public abstract class TabPagerBinding3 extends BindingBase {
   public final FrameLayout adContainer;
   public final FrameLayout frameLayout;
   public final FrameLayout frameLayout2;
   public final CoordinatorLayout frameLayout3;
   public final FrameLayout frameLayout5;
   public final AppCompatImageView img;
   public final AppCompatImageView iv;
   public final CustomViewPager vpPager;
   public final TabLayout vpTabs;

   /**
    * Parameters follow the field order. adContainer, frameLayout, frameLayout2 and frameLayout5
    * are all FrameLayout, and img and iv share a type, so any two of those swapped still compile
    * but bind the wrong view.
    */
   public TabPagerBinding3(View view, FrameLayout adContainer, FrameLayout frameLayout, FrameLayout frameLayout2, CoordinatorLayout frameLayout3, FrameLayout frameLayout5, AppCompatImageView img, AppCompatImageView iv, CustomViewPager vpPager, TabLayout vpTabs) {
      super(view, 0, null);
      this.adContainer = adContainer;
      this.frameLayout = frameLayout;
      this.frameLayout2 = frameLayout2;
      this.frameLayout3 = frameLayout3;
      this.frameLayout5 = frameLayout5;
      this.img = img;
      this.iv = iv;
      this.vpPager = vpPager;
      this.vpTabs = vpTabs;
   }
}
