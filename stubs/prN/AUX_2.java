// Stands in for androidx.core.content.ContextCompat (AndroidX core) under the obfuscated name the
// app imports (prN.AUX_2): getColor, checkSelfPermission and the rest are ContextCompat's own.
package prN;

import androidx.core.content.ContextCompat;

public class AUX_2 extends ContextCompat {
    protected AUX_2() {
    }
}
