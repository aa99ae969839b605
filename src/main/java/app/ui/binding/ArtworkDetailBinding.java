/*
 * Binds six string labels onto four text views, rewriting only the views whose inputs changed.
 * Setters store a label, set its bit in dirtyFlags under the object's lock and request a rebind.
 * executeBindings takes and clears all bits at once and updates each view whose mask overlaps
 * them. Bit 512 is a full refresh that every mask contains.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.util.DialogWindowHelper;

public final class ArtworkDetailBinding extends SettingsBinding2 {

   /**
    * Maps each view id to a slot in the array from mapBindings. The table fills slots 5 to 44,
    * which the constructor casts and passes up.
    */
   public static final SparseIntArray viewIdIndex;
   /**
    * Pending change bits: 2 for thirdLabel, 32 for fifthLabel, 512 for a full refresh. A nonzero
    * value means a rebind is owed.
    */
   public long dirtyFlags;


   static {
      SparseIntArray ids = new SparseIntArray();
      viewIdIndex = ids;
      ids.put(2131362350, 5);
      ids.put(2131362364, 6);
      ids.put(2131362867, 7);
      ids.put(2131362791, 8);
      ids.put(2131362941, 9);
      ids.put(2131362915, 10);
      ids.put(2131362301, 11);
      ids.put(2131362905, 12);
      ids.put(2131362302, 13);
      ids.put(2131362906, 14);
      ids.put(2131362303, 15);
      ids.put(2131362907, 16);
      ids.put(2131362304, 17);
      ids.put(2131362908, 18);
      ids.put(2131362305, 19);
      ids.put(2131362909, 20);
      ids.put(2131362056, 21);
      ids.put(2131362086, 22);
      ids.put(2131362624, 23);
      ids.put(2131362819, 24);
      ids.put(2131362062, 25);
      ids.put(2131362087, 26);
      ids.put(2131362625, 27);
      ids.put(2131362449, 28);
      ids.put(2131362869, 29);
      ids.put(2131362898, 30);
      ids.put(2131362899, 31);
      ids.put(2131362913, 32);
      ids.put(2131362985, 33);
      ids.put(2131362846, 34);
      ids.put(2131362980, 35);
      ids.put(2131362956, 36);
      ids.put(2131362835, 37);
      ids.put(2131362821, 38);
      ids.put(2131362830, 39);
      ids.put(2131362441, 40);
      ids.put(2131362881, 41);
      ids.put(2131362880, 42);
      ids.put(2131361996, 43);
      ids.put(2131362248, 44);
   }

   public ArtworkDetailBinding(View view) {
      this(view, mapBindings(view, 45, viewIdIndex));
   }

   private ArtworkDetailBinding(View view, Object[] bindings) {
      super(view, (ConstraintLayout)bindings[21], (ConstraintLayout)bindings[25], (ConstraintLayout)bindings[22], (ConstraintLayout)bindings[26], (FrameLayout)bindings[44], (ImageView)bindings[5], (ImageView)bindings[6], (ConstraintLayout)bindings[0], (ImageView)bindings[23], (ImageView)bindings[27], (TextView)bindings[38], (TextView)bindings[34], (TextView)bindings[24], (TextView)bindings[7], (TextView)bindings[29], (TextView)bindings[42], (TextView)bindings[41], (TextView)bindings[30], (TextView)bindings[31], (ConstraintLayout)bindings[32], (TextView)bindings[1], (TextView)bindings[2], (TextView)bindings[4], (ConstraintLayout)bindings[36], (TextView)bindings[3], (View)bindings[35], (View)bindings[33]);
      this.dirtyFlags = -1L;
      this.menuLayout.setTag((Object)null);
      this.descriptionText.setTag((Object)null);
      this.footerText.setTag((Object)null);
      this.actionText.setTag((Object)null);
      this.hintText.setTag((Object)null);
      this.setRootTag(view);
      // Replaces the -1 above with only the full-refresh bit, so the first pass writes every view.
      synchronized(this) {
         this.dirtyFlags = 512L;
      }

      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         // Taking and clearing the bits in one locked step means a setter running during this pass
         // leaves its bit for the next pass instead of losing it.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String fourth = this.fourthLabel;
      String third = this.thirdLabel;
      String summary = this.summaryLabel;
      String second = this.secondLabel;
      String fifth = this.fifthLabel;
      String first = this.firstLabel;
      // Each mask selects the dirty bits of the variables one view depends on
      long titleDirty = flags & 545L;
      String subtitle = null;
      String title;
      if (titleDirty != 0L) {
         // Mask 545 is 512 + 32 + 1, so a setDescription call rebuilds this text from fifth, "/"
         // and fourth.
         title = DialogWindowHelper.appendThreeStrings(new StringBuilder(), fifth, "/", fourth);
      } else {
         title = null;
      }

      // Example: after setHint alone, flags is 2. Then 2 & 514 is 2, so hintText is set, while 2 &
      // 545, 2 & 516 and 2 & 592 are 0 and the other three views keep their text.
      long hintDirty = flags & 514L;
      long summaryDirty = flags & 516L;
      long subtitleDirty = flags & 592L;
      if (subtitleDirty != 0L) {
         // Mask 592 is 512 + 64 + 16. subtitle stays null otherwise, but it is only read under the
         // same mask.
         subtitle = DialogWindowHelper.appendThreeStrings(new StringBuilder(), second, "/", first);
      }

      if (summaryDirty != 0L) {
         this.descriptionText.setText(summary);
      }

      if (subtitleDirty != 0L) {
         this.footerText.setText(subtitle);
      }

      if (titleDirty != 0L) {
         this.actionText.setText(title);
      }

      if (hintDirty != 0L) {
         this.hintText.setText(third);
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Only the full-refresh bit is needed, since every mask in executeBindings includes it.
         this.dirtyFlags = 512L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void setDescription(String description) {
      // The value lands in fifthLabel, which feeds actionText's combined text. descriptionText
      // shows summaryLabel instead.
      this.fifthLabel = description;
      synchronized(this) {
         this.dirtyFlags |= 32L;
      }

      this.markDirty();
      this.requestRebind();
   }

   @Override
   public final void setHint(String hint) {
      this.thirdLabel = hint;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.markDirty();
      this.requestRebind();
   }
}
