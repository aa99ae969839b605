/*
 * Loads a drawable resource by id, styled with the theme of the given context.
 */
package app.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public abstract class DrawableLoader {
    public static Drawable loadDrawable(Context context, Resources resources, int id) {
        return resources.getDrawable(id, context.getTheme());
    }
}
