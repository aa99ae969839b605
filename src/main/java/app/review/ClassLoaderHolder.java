/*
 * Fixes defaultFlags at zero in a static initializer that also looks up this class's loader.
 */
package app.review;

public abstract class ClassLoaderHolder {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
        ClassLoaderHolder.class.getClassLoader();
    }
}
