/*
 * Holds the statement, cache key, callback block, owner and step label of a suspended
 * ConnectionPool.useConnection call. On resume it records the incoming value, sets the label's
 * sign bit and calls useConnection(null, null, this).
 */
package app.flow;

public final class DaoCallContinuation extends continuations.RequestArgs {
    public BoundarySucceeded statement;
    public String cacheKey;
    public callbacks.CallbackBlock block;
    public Object result;
    public ConnectionPool owner;
    public int label;
    public final ConnectionPool outer;

    public DaoCallContinuation(ConnectionPool outer, continuations.RequestArgs completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return outer.useConnection(null, null, this);
    }
}
