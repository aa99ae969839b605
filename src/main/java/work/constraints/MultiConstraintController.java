/*
 * A single controller class that covers several constraints, chosen by constraintType. Type 0 is
 * charging, 1 is battery not low, 2 is a connected network, 3 is an unmetered network, and any
 * other value is storage not low. appliesTo selects the matching records, and shouldReport returns
 * true when the constraint is unmet.
 */
package work.constraints;

import model.WorkRecord;
import trackers.ConstraintTracker;
import tracking.NetworkState;

import android.os.Build;

public final class MultiConstraintController extends ConstraintController {
    public final int constraintType;

    public MultiConstraintController(ConstraintTracker tracker, int constraintType) {
        super(tracker);
        this.constraintType = constraintType;
    }

    @Override
    public final boolean shouldReport(Object data) {
        switch (this.constraintType) {
            default:
                // For the boolean-backed constraints, a state of true means the constraint is met,
                // so the value is negated.
                return !((Boolean) data);
            case 2:
                NetworkState connectedState = (NetworkState) data;
                if (Build.VERSION.SDK_INT >= 26) {
                    // On API 26 and above, the network must also be validated. For example, a
                    // network that is connected but not validated returns true, so the constraint
                    // is unmet.
                    return !connectedState.isConnected || !connectedState.isValidated;
                } else {
                    return !connectedState.isConnected;
                }
            case 3:
                NetworkState unmeteredState = (NetworkState) data;
                // The constraint is unmet if the device is disconnected, or if it is connected but
                // metered.
                return !unmeteredState.isConnected || unmeteredState.isMetered;
            case 0:
            case 1:
                return !((Boolean) data);
        }
    }

    @Override
    public final boolean appliesTo(WorkRecord workRecord) {
        switch (constraintType) {
            default:
                return workRecord.constraints.requiresStorageNotLow;
            case 0:
                return workRecord.constraints.requiresCharging;
            case 1:
                return workRecord.constraints.requiresBatteryNotLow;
            case 2:
                return workRecord.constraints.requiredNetworkType == 2;
            case 3:
                // Network type 3 always matches; type 6 matches only on API 30 and above.
                return (workRecord.constraints.requiredNetworkType == 3 ||
                        (Build.VERSION.SDK_INT >= 30 && workRecord.constraints.requiredNetworkType == 6));
        }
    }
}
