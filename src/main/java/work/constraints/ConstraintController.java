package work.constraints;

import model.WorkRecord;
import trackers.ConstraintTracker;
import tracking.WorkConstraintsTracker;

import androidx.work.CoN_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Controller that tracks one kind of constraint for a set of {@link WorkRecord}s and informs
 * its {@link WorkConstraintsTracker} when the constraint is met and unmet.
 */
public abstract class ConstraintController {
    public WorkConstraintsTracker listener;
    public final ConstraintTracker tracker;
    public Object lastState;
    /**
     * Ids of the records that matched appliesTo in the latest updateConstraints call; rebuilt on
     * every call.
     */
    public final ArrayList matchingIds = new ArrayList();

    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    public abstract boolean appliesTo(WorkRecord workRecord);

    public abstract boolean shouldReport(Object state);

    /**
     * Collects the ids of the given records that carry this constraint, then starts or stops
     * listening to the tracker and reports the current state to the listener.
     */
    public final void updateConstraints(Collection collection) {
        // Cleared first so ids from an earlier call never linger; an empty collection leaves the
        // list empty and unregisters this controller.
        this.matchingIds.clear();
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            WorkRecord workRecord = (WorkRecord) iterator.next();
            if (this.appliesTo(workRecord)) {
                this.matchingIds.add(workRecord.id);
            }
        }
        // With no matching record the tracker has nothing to report to this controller.
        if (this.matchingIds.isEmpty()) {
            this.tracker.removeListener(this);
        } else {
            ConstraintTracker constraintTracker = this.tracker;
            synchronized (constraintTracker.lock) {
                // add returns false if this controller is already registered, so the state is read
                // and reported here only on first registration.
                if (constraintTracker.listeners.add(this)) {
                    // Only the first listener reads the initial state and starts tracking; later
                    // listeners reuse currentState.
                    if (constraintTracker.listeners.size() == 1) {
                        constraintTracker.currentState = constraintTracker.getInitialState();
                        CoN_2 logger = CoN_2.try_();
                        int n = ConstraintTracker.logTag;
                        String.format("%s: initial state = %s", constraintTracker.getClass().getSimpleName(), constraintTracker.currentState);
                        logger.for_();
                        constraintTracker.startTracking();
                    }
                    this.lastState = constraintTracker.currentState;
                    this.notifyListener(this.listener, this.lastState);
                }
            }
        }
        // Reports again even right after the in-lock report; a null lastState counts as unmet.
        this.notifyListener(this.listener, this.lastState);
    }

    /**
     * If at least one {@link WorkRecord} matches this constraint, reports to the
     * {@link WorkConstraintsTracker} whether the constraint is currently met or broken.
     */
    public final void notifyListener(WorkConstraintsTracker listener, Object object) {
        // No-op when no record matches or no listener is set.
        if (this.matchingIds.isEmpty() || listener == null) {
            return;
        }
        // shouldReport returning true means the constraint is unmet; a null state is treated the
        // same way.
        if (object == null || this.shouldReport(object)) {
            ArrayList arrayList = this.matchingIds;
            synchronized (listener.lock) {
                if (listener.callback != null) {
                    listener.callback.onAllConstraintsNotMet(arrayList);
                }
            }
        } else {
            ArrayList arrayList = this.matchingIds;
            ArrayList arrayList2 = new ArrayList();
            synchronized (listener.lock) {
                Iterator iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    String workSpecId = (String) iterator.next();
                    // Only ids whose constraints are all met go into the met list, which may end
                    // up empty.
                    if (!listener.areAllConstraintsMet(workSpecId)) {
                        continue;
                    }
                    CoN_2 logger = CoN_2.try_();
                    int n2 = WorkConstraintsTracker.logTag;
                    logger.for_();
                    arrayList2.add(workSpecId);
                }
                if (listener.callback != null) {
                    listener.callback.onAllConstraintsMet(arrayList2);
                }
            }
        }
    }
}
