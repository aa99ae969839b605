/*
 * Wraps an included view without looking up any children. bind stores the given view in every
 * field, so each name is the same object, and state changed through one is seen through all.
 */
package holder;

import android.view.View;

/**
 * Binding of the included native-ad placeholder layout. Its callers reach the included root view
 * under several names; each of them is that root.
 */
public final class FaceSwapHolder {
    public final View root;
    public final View content;
    public final View rootLayout;
    public final View pagerContainer;
    public final View muteButton;

    private FaceSwapHolder(View root) {
        this.root = root;
        this.content = root;
        this.rootLayout = root;
        this.pagerContainer = root;
        this.muteButton = root;
    }

    public static FaceSwapHolder bind(View view) {
        return new FaceSwapHolder(view);
    }
}
