// Stands in for androidx.viewbinding.ViewBindings (view binding runtime) under the name the app
// imports: findView looks a required view up under the root by id (null when it is absent).
package viewlookup;

import android.view.View;

public final class DialogClickListener {
    private DialogClickListener() {
    }

    public static View findView(int id, View root) {
        // May return root itself; ViewBindings searches only its children.
        return root.findViewById(id);
    }
}
