// Stands in for androidx.core.view.ViewCompat under the name the app imports (compat.ViewTagHelper):
// setOnApplyWindowInsetsListener and the rest come from the served class; TAG_MAP stands for
// ViewCompat's internal per-view map that the callers read and never use.
package compat;

import java.util.WeakHashMap;

public class ViewTagHelper extends androidx.core.view.ViewCompat {
    public static final WeakHashMap TAG_MAP = new WeakHashMap();

    protected ViewTagHelper() {
    }
}
