// Stands in for androidx.databinding.ViewDataBinding (data binding runtime): the base of the
// app's generated bindings. mapBindings fills each slot from the view tree's tags and ids.
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class BindingBase {
    /** View tag key under which a root view keeps its binding (id/dataBinding). */
    public static final int BINDING_TAG = 2131362109;

    public final View rootView;
    public final View root;

    protected BindingBase(View root, int localFieldCount, Object bindingComponent) {
        this.rootView = root;
        this.root = root;
    }

    public View getRoot() {
        return rootView;
    }

    /** The binding stored on a view by setRootTag, or null. */
    public static BindingBase getBinding(View view) {
        Object b = view == null ? null : view.getTag(BINDING_TAG);
        return b instanceof BindingBase ? (BindingBase) b : null;
    }

    /**
     * Walks the tree under root: the root's "layout/..._N" tag and any "binding_N" tag put the
     * view in slot N; otherwise a view whose id is in viewsWithIds goes to the mapped slot.
     */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            index = parseIndex(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith("binding_")) {
            index = parseIndex(tag, "binding_".length());
        }
        if (index < 0 && view.getId() > 0 && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseIndex(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Stores this binding on its root view so the view can be bound again to it. */
    public void setRootTag(View view) {
        view.setTag(BINDING_TAG, this);
    }

    public void setRootTag(View[] views) {
        for (View view : views) {
            view.setTag(BINDING_TAG, this);
        }
    }

    /** Runs pending bindings now (the runtime posts this to the next frame). */
    public void requestRebind() {
        executePendingBindings();
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * Does nothing here; in the data binding runtime this is abstract and each generated binding
     * implements it.
     */
    public void invalidateAll() {
    }

    /**
     * Always false here, so executePendingBindings and requestRebind never reach executeBindings
     * unless a subclass overrides this; in the runtime both are abstract.
     */
    public boolean hasPendingBindings() {
        return false;
    }

    protected void executeBindings() {
    }

    /** Tells property observers that a bound variable changed; this runtime keeps none. */
    public void markDirty() {
    }

    /**
     * Empty here; the runtime's unbind removes the binding's listeners on its observed variables.
     */
    public void unbind() {
    }
}
