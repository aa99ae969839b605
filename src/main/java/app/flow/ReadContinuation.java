/*
 * Continuation for ConnectionReader.read: on resume it saves the delivered value, sets the sign
 * bit of label without touching its lower bits, and calls read(this) again.
 */
package app.flow;

public final class ReadContinuation extends continuations.RequestArgs {
    public Object result;
    public ConnectionReader owner;
    public int label;
    public final ConnectionReader outer;

    public ReadContinuation(ConnectionReader outer, continuations.RequestArgs completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return outer.read(this);
    }
}
