/*
 * Saves the state of a suspended ConnectionPool.acquireConnection call: a statement, a flag, the
 * owner and a step label. invokeSuspend stores the resumed value, sets the label's sign bit and
 * calls acquireConnection(false, this) again.
 */
package app.flow;

public final class BooleanContinuation extends continuations.RequestArgs {
    public BoundarySucceeded statement;
    public boolean flag;
    public Object result;
    public ConnectionPool owner;
    public int label;
    public final ConnectionPool outer;

    public BooleanContinuation(ConnectionPool outer, continuations.RequestArgs completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return outer.acquireConnection(false, this);
    }
}
