/*
 * Holds sixteen layout and display values that do not change after construction. The constructor
 * stores each argument unchanged in the field of the same name, with no checks or defaults.
 */
package app.view;

public final class LayoutOptions {
    public final int columns;
    public final int duration;
    public final boolean enabled;
    public final int gravity;
    public final float aspectRatio;
    public final int maxHeight;
    public final int maxWidth;
    public final int minHeight;
    public final int minWidth;
    public final int orientation;
    public final int paddingLeft;
    public final int priority;
    public final boolean clickable;
    public final int style;
    public final boolean visible;
    public final int theme;

    /**
     * Arguments run minWidth, maxWidth, minHeight, maxHeight, gravity, paddingLeft, aspectRatio,
     * enabled, clickable and so on, which is not the order of the field list, so callers must
     * follow this signature rather than the declarations.
     */
    public LayoutOptions(int minWidth, int maxWidth, int minHeight, int maxHeight, int gravity, int paddingLeft,
                         float aspectRatio, boolean enabled, boolean clickable, int duration, int priority,
                         int style, boolean visible, int theme, int orientation, int columns) {
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.gravity = gravity;
        this.paddingLeft = paddingLeft;
        this.aspectRatio = aspectRatio;
        this.enabled = enabled;
        this.clickable = clickable;
        this.duration = duration;
        this.priority = priority;
        this.style = style;
        this.visible = visible;
        this.theme = theme;
        this.orientation = orientation;
        this.columns = columns;
    }
}
