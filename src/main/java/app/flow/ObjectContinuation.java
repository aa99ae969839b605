/*
 * Carries a suspended ConnectionPool.runWithConnection call, with untyped statement and key slots
 * plus flags. invokeSuspend records the resumed value, sets the label's sign bit and re-enters
 * runWithConnection(null, null, this).
 */
package app.flow;

public final class ObjectContinuation extends continuations.RequestArgs {
    public Object statement;
    public Object cacheKey;
    public Object result;
    public int flags;
    public int label;
    public final ConnectionPool outer;

    public ObjectContinuation(ConnectionPool outer, continuations.RequestArgs completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return outer.runWithConnection(null, null, this);
    }
}
