/*
 * Holds the suspended state of one call into AdCache.resume, keeping its frames and reader source
 * alive between suspension points.
 */
package app.coroutine;

import app.adapter.Frame;
import app.adapter.Reader;
import app.suspend.RequestArgs;

public final class ReadContinuation extends RequestArgs {
    public Frame frame;
    public int label;
    public Object result;
    public Reader source;
    public Frame reader;
    public final AdCache outer;

    public ReadContinuation(AdCache outer, RequestArgs args) {
        super(args);
        this.outer = outer;
    }

    @Override
    public Object invokeSuspend(Object o) {
        result = o;
        // Setting the sign bit marks this continuation as resuming when AdCache.resume is
        // re-entered with it.
        label |= 0x80000000;
        return outer.resume(null, this);
    }
}
