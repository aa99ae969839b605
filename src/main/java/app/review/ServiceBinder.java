/*
 * Wraps a raw IBinder as a ReviewServiceInterface; asBinder returns the wrapped binder unchanged.
 */
package app.review;

import android.os.IBinder;
import android.os.IInterface;

public final class ServiceBinder implements IInterface, ReviewServiceInterface {

    public final IBinder binder;

    public ServiceBinder(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        IBinder iBinder = this.binder;
        return iBinder;
    }
}
