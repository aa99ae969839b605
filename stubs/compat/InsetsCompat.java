// Stands in for androidx.core.view.ViewCompat under the name the app imports (compat.InsetsCompat):
// setOnApplyWindowInsetsListener comes from the served class.
package compat;

public class InsetsCompat extends androidx.core.view.ViewCompat {
    protected InsetsCompat() {
    }
}
