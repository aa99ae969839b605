/*
 * A two-argument suspendable block bound to a MeasurementApi. invoke casts its arguments to a
 * TaskScope and a ContinuationRef, builds a fresh copy through create, and starts that copy's
 * invokeSuspend with the unit value.
 */
package app.ads;

import app.continuations.ContinuationRef;
import app.core.UnitValue;
import app.functions.TwoArgFunction;
import app.helpers.StatusBarHelper;
import app.lambdas.SuspendBlock;
import app.scopes.TaskScope;

public final class AdSuspendContinuation extends SuspendBlock implements TwoArgFunction {

    public Object rawValue;
    public final MeasurementApi measurementApi;

    public AdSuspendContinuation(MeasurementApi api, ContinuationRef continuation) {
        super(2, continuation);
        this.measurementApi = api;
    }

    @Override
    public final ContinuationRef create(Object value, ContinuationRef continuation) {
        // Each copy keeps the same MeasurementApi and stores the passed value in rawValue, which
        // invokeSuspend later reads back as a TaskScope.
        AdSuspendContinuation copy = new AdSuspendContinuation(this.measurementApi, continuation);
        copy.rawValue = value;
        return copy;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AdSuspendContinuation copy = (AdSuspendContinuation) this.create((TaskScope) scope,
            (ContinuationRef) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        copy.invokeSuspend(unit);
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The incoming result goes to StatusBarHelper.checkResult before rawValue is read.
        StatusBarHelper.checkResult(result);
        TaskScope scope = (TaskScope) this.rawValue;
        throw null;
    }
}
