/*
 * Keeps a Sequencer, a connection, the owning pool and a step label across a suspended
 * awaitConnection call. invokeSuspend records the resumed value, sets the label's sign bit and
 * calls awaitConnection(null, this) on the outer pool.
 */
package app.flow;

import sync.Sequencer;

public final class PrnContinuation extends continuations.RequestArgs {
    public Sequencer sequencer;
    public BoundarySucceeded connection;
    public Object result;
    public ConnectionPool owner;
    public int label;
    public final ConnectionPool outer;

    public PrnContinuation(ConnectionPool outer, continuations.RequestArgs completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return outer.awaitConnection(null, this);
    }
}
