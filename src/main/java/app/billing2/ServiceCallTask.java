/*
 * Makes one call on the billing connection's service and returns a Bundle. That Bundle comes
 * either from the service or, on failure, is built locally. The constructor captures the
 * connection, API version, sku, type and extra parameters; the listener argument is accepted but
 * not stored. call reads the service reference under the connection's lock, then invokes it after
 * the lock is released.
 */
package app.billing2;

import callbacks.ConnectionCallback;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zze;

import java.util.concurrent.Callable;

public final class ServiceCallTask implements Callable {

    public final BillingConnection service;
    public final int apiVersion;
    public final String sku;
    public final String type;
    public final Bundle extraParams;

    public ServiceCallTask(BillingConnection service, int apiVersion, String sku, String type,
                ConnectionCallback listener, Bundle extraParams) {
        this.service = service;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.type = type;
        this.extraParams = extraParams;
    }

    @Override
    public final Object call() {
        Bundle bundle;
        BillingConnection connection = service;
        int apiVersion = this.apiVersion;
        String sku = this.sku;
        String type = this.type;
        Bundle extraParams = this.extraParams;
        connection.getClass();
        try {
            Object obj = connection.lock;
            zzan service;
            // Only the reference read is synchronized, so the remote call itself does not hold the
            // connection's lock.
            synchronized (obj) {
                service = connection.billingService;
            }
            // With no service reference held, this returns a disconnected-result bundle tagged 119
            // instead of attempting the call.
            if (service == null) {
                return zze.zzn(BillingConstants.serviceDisconnected, 119);
            }

            return service.zzg(apiVersion, connection.context.getPackageName(), sku, type, null, extraParams);
        } catch (DeadObjectException e) {
            bundle = zze.zzo(BillingConstants.serviceDisconnected, 5, LoggingPayloads.describeException(e));
            return bundle;
        } catch (Exception e) {
            bundle = zze.zzo(BillingConstants.unexpectedError, 5, LoggingPayloads.describeException(e));
            return bundle;
        }
    }
}
