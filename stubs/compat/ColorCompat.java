// Stands in for androidx.core.content.ContextCompat (AndroidX core) under the name the app imports:
// every static member (getColor, checkSelfPermission, getDrawable, ...) is ContextCompat's own.
package compat;

import androidx.core.content.ContextCompat;

public class ColorCompat extends ContextCompat {
    protected ColorCompat() {
    }
}
