/*
 * Holds the suspended state of one call into BinderDeathRecipient.resume, including the saved
 * frame, owner and stream, so that call can continue where it stopped.
 */
package app.coroutine;

import app.adapter.AdapterClickListener;
import app.suspend.RequestArgs;

public final class LoadContinuation extends RequestArgs {
    public Object data;
    public AdapterClickListener frame;
    public BinderDeathRecipient owner;
    public final BinderDeathRecipient outer;
    public int label;
    public Object stream;
    public Object value;

    public LoadContinuation(BinderDeathRecipient outer, RequestArgs args) {
        super(args);
        this.outer = outer;
    }

    @Override
    public Object invokeSuspend(Object o) {
        value = o;
        // Setting the sign bit tells resume that this continuation is being resumed rather than
        // newly started.
        label |= 0x80000000;
        return outer.resume(null, this);
    }
}
