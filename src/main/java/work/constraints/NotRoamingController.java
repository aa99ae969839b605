/*
 * Applies to records whose required network type is 4. The constraint counts as met only when the
 * network is both connected and not roaming.
 */
package work.constraints;

import model.WorkRecord;
import trackers.ConstraintTracker;
import tracking.NetworkState;

import androidx.work.CoN_2;

public final class NotRoamingController extends ConstraintController {

    static {
        CoN_2.else_("NetworkNotRoamingCtrlr");
    }

    public NotRoamingController(ConstraintTracker tracker) {
        super(tracker);
    }

    @Override
    public final boolean appliesTo(WorkRecord workRecord) {
        return workRecord.constraints.requiredNetworkType == 4;
    }

    @Override
    public final boolean shouldReport(Object state) {
        NetworkState networkState = (NetworkState) state;
        // Any other combination, such as connected while roaming, falls through to true, which the
        // base class reports as unmet.
        if (networkState.isConnected && networkState.isNotRoaming) {
            return false;
        }
        return true;
    }
}
