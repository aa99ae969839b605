// Stands in for androidx.core.view.ViewCompat under the name the app imports (insets.ViewInsetsHelper):
// setOnApplyWindowInsetsListener comes from the served class.
package insets;

public class ViewInsetsHelper extends androidx.core.view.ViewCompat {
    protected ViewInsetsHelper() {
    }
}
