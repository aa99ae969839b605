/*
 * Abstract base that only hands the root to BindingBase, with no child views and no extra
 * argument.
 */
package databinding;

import android.view.View;

/**
 * Binding of the video result fragment's portrait sheet; the fragment keeps a reference and reads
 * no views from it.
 */
public abstract class FragmentPortraitBinding extends BindingBase {

    public FragmentPortraitBinding(View root) {
        super(root, 0, null);
    }
}
