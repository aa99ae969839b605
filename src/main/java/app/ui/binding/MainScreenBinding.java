/*
 * Exposes a screen's twenty-seven views as final fields: two bottom bars, a home frame, four
 * ConstraintLayout sections, two grids, a list, a RecyclerView, a root, and icon and text views.
 * The constructor only stores each argument. Whatever subclass inflates the layout decides which
 * view fills each slot, and callers then read the views straight from these fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingBase;

public abstract class MainScreenBinding extends BindingBase {
   public final LinearLayout bottomNavigationView;
   public final LinearLayout bottomNavigationView2;
   public final FrameLayout flHome;
   public final ConstraintLayout frameLayout3;
   public final ConstraintLayout frameLayout4;
   public final ConstraintLayout frameLayout5;
   public final ConstraintLayout frameLayout6;
   public final GridView gvMore;
   public final GridView gvRecent;
   public final ImageView ivAddMore;
   public final AppCompatImageView ivEffects;
   public final AppCompatImageView ivHelp;
   public final AppCompatImageView ivLanguage;
   public final AppCompatImageView ivPhotos;
   public final AppCompatImageView ivSaved;
   public final AppCompatImageView ivSettings;
   /**
    * ivSettings and ivShare have no text field of their own, unlike the other named icons.
    */
   public final AppCompatImageView ivShare;
   public final ListView lv;
   public final ConstraintLayout root;
   public final RecyclerView rv;
   public final TextView tvAddMore;
   public final TextView tvEffects;
   public final TextView tvHelp;
   public final TextView tvLanguage;
   /**
    * tvMoreRecent is the only AppCompatTextView; the other six text fields are plain TextView.
    */
   public final AppCompatTextView tvMoreRecent;
   public final TextView tvPhotos;
   public final TextView tvSaved;

   /**
    * Takes the view and then twenty-seven views in the same order as the field declarations. Many
    * of them share a type, such as the seven AppCompatImageView icons. So an argument shifted by
    * one position among those still compiles and silently binds each later field of that type to
    * the wrong view.
    */
   public MainScreenBinding(View view, LinearLayout bottomNavigationView, LinearLayout bottomNavigationView2, FrameLayout flHome, ConstraintLayout frameLayout3, ConstraintLayout frameLayout4, ConstraintLayout frameLayout5, ConstraintLayout frameLayout6, GridView gvMore, GridView gvRecent, ImageView ivAddMore, AppCompatImageView ivEffects, AppCompatImageView ivHelp, AppCompatImageView ivLanguage, AppCompatImageView ivPhotos, AppCompatImageView ivSaved, AppCompatImageView ivSettings, AppCompatImageView ivShare, ListView lv, ConstraintLayout root, RecyclerView rv, TextView tvAddMore, TextView tvEffects, TextView tvHelp, TextView tvLanguage, AppCompatTextView tvMoreRecent, TextView tvPhotos, TextView tvSaved) {
      super(view, 0, null);
      this.bottomNavigationView = bottomNavigationView;
      this.bottomNavigationView2 = bottomNavigationView2;
      this.flHome = flHome;
      this.frameLayout3 = frameLayout3;
      this.frameLayout4 = frameLayout4;
      this.frameLayout5 = frameLayout5;
      this.frameLayout6 = frameLayout6;
      this.gvMore = gvMore;
      this.gvRecent = gvRecent;
      this.ivAddMore = ivAddMore;
      this.ivEffects = ivEffects;
      this.ivHelp = ivHelp;
      this.ivLanguage = ivLanguage;
      this.ivPhotos = ivPhotos;
      this.ivSaved = ivSaved;
      this.ivSettings = ivSettings;
      this.ivShare = ivShare;
      this.lv = lv;
      // root sits between lv and rv in the argument list, not first, so callers must place it
      // there.
      this.root = root;
      this.rv = rv;
      this.tvAddMore = tvAddMore;
      this.tvEffects = tvEffects;
      this.tvHelp = tvHelp;
      this.tvLanguage = tvLanguage;
      this.tvMoreRecent = tvMoreRecent;
      this.tvPhotos = tvPhotos;
      this.tvSaved = tvSaved;
   }
}
