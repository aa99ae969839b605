/*
 * Selects the records whose required network type is 5. The constraint counts as met only when the
 * device is connected and, on API 26 and above, the network is metered.
 */
package work.constraints;

import model.WorkRecord;
import trackers.ConstraintTracker;
import tracking.NetworkState;

import android.os.Build;

import androidx.work.CoN_2;

/**
 * Controller for the metered-network constraint. Below API 26 only connectivity is checked.
 */
public final class NetworkMeteredController extends ConstraintController {

    static {
        CoN_2.else_("NetworkMeteredCtrlr");
    }

    public NetworkMeteredController(ConstraintTracker paramConstraintTracker) {
        super(paramConstraintTracker);
    }

    @Override
    public final boolean appliesTo(WorkRecord workRecord) {
        return workRecord.constraints.requiredNetworkType == 5;
    }

    @Override
    public final boolean shouldReport(Object state) {
        NetworkState networkState = (NetworkState) state;
        if (Build.VERSION.SDK_INT < 26) {
            CoN_2.try_().for_();
            return !networkState.isConnected;
        }
        // For example, a connected network with isMetered false returns true, which the base class
        // reports as unmet.
        return !networkState.isConnected || !networkState.isMetered;
    }
}
