// Stands in for CardView's shadow padding formulas (RoundRectDrawableWithShadow.calculate*Padding).
package shape;

/**
 * Computes card shadow padding: 1.5 shadow sizes vertically and one horizontally, optionally plus
 * a corner term.
 */
public final class ShadowMetrics {
    private static final double COS_45 = Math.cos(Math.toRadians(45));

    private ShadowMetrics() {
    }

    public static float verticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (maxShadowSize * 1.5f + (1 - COS_45) * cornerRadius) : maxShadowSize * 1.5f;
    }

    public static float horizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (maxShadowSize + (1 - COS_45) * cornerRadius) : maxShadowSize;
    }
}
