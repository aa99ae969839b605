/*
 * Abstract holder for the views of a tabbed screen: an image, a ConstraintLayout, a TabLayout, a
 * plain view and a CustomViewPager, each stored once as a final field.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellevex.ai.avatar.maker.ai.art.generator.comman.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

import databinding.BindingBase;

public abstract class TabPagerBinding extends BindingBase {

   public final ConstraintLayout constraintLayout;
   public final AppCompatImageView imageView;
   public final View smokeView;
   public final TabLayout tabFrame;
   public final CustomViewPager viewPagerFrame;


   /**
    * Gives BindingBase zero and null and assigns each argument to the field of the same role.
    */
   public TabPagerBinding(View view, AppCompatImageView imageView, ConstraintLayout constraintLayout, TabLayout tabFrame, View smokeView, CustomViewPager viewPagerFrame) {
      super(view, 0, null);
      this.imageView = imageView;
      this.constraintLayout = constraintLayout;
      this.tabFrame = tabFrame;
      this.smokeView = smokeView;
      this.viewPagerFrame = viewPagerFrame;
   }
}
