/*
 * Adapts an Android MeasurementManager to the MeasurementApi base by passing it to the superclass
 * constructor.
 */
package app.ads;

import android.adservices.measurement.MeasurementManager;

public final class MeasurementManagerWrapper extends MeasurementApi {

    public MeasurementManagerWrapper(MeasurementManager manager) {
        super(manager);
    }
}
