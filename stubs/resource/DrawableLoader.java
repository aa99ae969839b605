// Stands in for androidx.core.content.res.ResourcesCompat.getDrawable under the name the app imports
// (resource.DrawableLoader); ResourcesCompat is final, so this hands on to it.
package resource;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

public final class DrawableLoader {
    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, id, theme);
    }
}
