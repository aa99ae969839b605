/*
 * Holds the suspended state of one call into BinderDeathRecipient.process, so that call can pick
 * up at the stored label when it resumes.
 */
package app.coroutine;

import app.suspend.RequestArgs;

public final class FetchContinuation extends RequestArgs {
    public CoroutineHost caller;
    public BinderDeathRecipient frame;
    public int label;
    public Object result;
    public boolean started;
    public final BinderDeathRecipient outer;

    public FetchContinuation(BinderDeathRecipient outer, RequestArgs args) {
        super(args);
        this.outer = outer;
    }

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        // Setting the sign bit marks this continuation as resuming when process is re-entered with
        // it.
        label |= 0x80000000;
        return outer.process(null, this);
    }
}
