// Stands in for androidx.core.content.ContextCompat (AndroidX core) under the name the app imports
// (content.ColorCompat): every static member (getColor, getDrawable, ...) is ContextCompat's own.
package content;

import androidx.core.content.ContextCompat;

public class ColorCompat extends ContextCompat {
    protected ColorCompat() {
    }
}
