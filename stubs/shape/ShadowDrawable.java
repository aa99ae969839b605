// Stands in for CardView's RoundRectDrawableWithShadow: a card background with an elevation shadow.
package shape;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class ShadowDrawable extends Drawable {
    public float elevation;
    public float radius;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;

    public abstract void updateBounds(Rect bounds);
}
