/*
 * Maps animation progress to a value read from an evenly spaced table, blending the two entries on
 * either side of the input. Subclasses supply only the table.
 */
package app.animation;

import android.view.animation.Interpolator;
import com.util.DialogWindowHelper;

public abstract class InterpolatorBase implements Interpolator {
    public final float[] values;
    public final float step;

    public InterpolatorBase(float[] values) {
        this.values = values;
        // Spacing of the table entries along 0..1, so five entries give a step of 0.25.
        // getInterpolation reads index min + 1, so the table needs at least two entries.
        float step = 1.0f / (values.length - 1);
        this.step = step;
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        float[] table = this.values;
        // Capping at length - 2 keeps min + 1 in range. With five entries and input 0.6, min is 2
        // and the fraction passed on is (0.6 - 0.5) / 0.25 = 0.4.
        int min = Math.min((int) ((table.length - 1) * input), table.length - 2);
        float stepSize = this.step;
        float start = this.values[min];
        return DialogWindowHelper.lerpScaled(this.values[min + 1], start, (input - (min * stepSize)) / stepSize, start);
    }
}
