/*
 * Abstract stub base that combines ServiceStubBase with the review interface and sets defaultFlags
 * to zero.
 */
package app.review;

public abstract class ReviewStubBase extends ServiceStubBase implements ReviewServiceInterface {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }
}
