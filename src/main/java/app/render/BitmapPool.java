/*
 * Plain mutable state with no logic: width, height and config describe the pooled bitmaps, and
 * kind is fixed at construction.
 */
package app.render;

/**
 * Reusable frame bitmaps of one size and config for the video export; pool holds the free ones.
 */
public final class BitmapPool {
    public final int kind;
    public Object pool;
    public int width;
    public int height;
    public Object config;

    public BitmapPool(int kind) {
        this.kind = kind;
    }
}
