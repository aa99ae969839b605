/*
 * Holds the suspended state of one CoroutineHost.dispatch call, keeping the adapter and pending
 * value across suspension.
 */
package app.coroutine;

import app.adapter.AlbumAdapter;
import app.suspend.RequestArgs;

public final class SaveContinuation extends RequestArgs {
    public AlbumAdapter data;
    public int label;
    public final CoroutineHost outer;
    public Object value;
    public Object pending;

    public SaveContinuation(CoroutineHost outer, RequestArgs args) {
        super(args);
        this.outer = outer;
    }

    @Override
    public Object invokeSuspend(Object o) {
        value = o;
        // Setting the sign bit tells dispatch that this continuation is resuming and should not be
        // started fresh.
        label |= 0x80000000;
        return CoroutineHost.dispatch(this.outer, this);
    }
}
