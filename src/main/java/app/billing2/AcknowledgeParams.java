/*
 * Adapter that receives an integer response code through zza and forwards it, boxed as an Integer,
 * to the zzr listener supplied at construction.
 */
package app.billing2;

import com.google.android.gms.internal.play_billing.zzaw;
import com.google.android.gms.internal.play_billing.zzr;

public final class AcknowledgeParams extends zzaw {
    public final zzr responseListener;

    public AcknowledgeParams(zzr listener) {
        this.responseListener = listener;
    }

    @Override
    public final void zza(int responseCode) {
        this.responseListener.zzb(Integer.valueOf(responseCode));
    }
}
