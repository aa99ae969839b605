/*
 * Turns a BillingResult into logging payload objects and shortens exceptions into text for those
 * logs. The two billing-log builders fill a details builder with the result's response code, its
 * debug message and the caller's detail code. They then attach it to a payload builder along with
 * the payload type, build it and cast the result. Each method returns null instead of throwing
 * when building fails, after passing a tag, a message and the failure to zze.zzm.
 */
package app.billing2;

import com.google.android.gms.internal.play_billing.zzbf;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzjx;
import com.google.android.gms.internal.play_billing.zzjz;
import com.google.android.gms.internal.play_billing.zzkb;
import com.google.android.gms.internal.play_billing.zzkd;
import com.google.android.gms.internal.play_billing.zzke;
import com.google.android.gms.internal.play_billing.zzki;

public abstract class LoggingPayloads {
    // Reads LogConstants.code when this class is loaded
    static {
        int code = LogConstants.code;
    }

    /**
     * Catches only Exception, so an Error raised while building still reaches the caller, unlike
     * buildBillingLogWithDetail, which catches Throwable.
     */
    public static zzjz buildBillingLog(int detailCode, int payloadType, BillingResult billingResult) {
        try {
            zzjx payloadBuilder = zzjz.zzc();
            zzke detailsBuilder = zzki.zzc();
            detailsBuilder.zzn(billingResult.responseCode);
            detailsBuilder.zzm(billingResult.debugMessage);
            detailsBuilder.zzo(detailCode);
            payloadBuilder.zza(detailsBuilder);
            payloadBuilder.zzn(payloadType);
            return (zzjz) payloadBuilder.zzf();
        } catch (Exception e) {
            zze.zzm("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }

    /**
     * Returns null for a null exception or when formatting fails. Otherwise it returns the simple
     * class name, a colon and the message as passed through zzbf.zzb, capped at 40 characters.
     */
    public static String describeException(Exception exception) {
        if (exception == null) {
            return null;
        }
        try {
            String description = exception.getClass().getSimpleName() + ":" + zzbf.zzb(exception.getMessage());
            int i = zze.zza;
            // For example, "IllegalArgumentException:" is already 25 characters, so only the first
            // 15 characters that follow it are kept.
            if (description.length() > 40) {
                return description.substring(0, 40);
            }
            return description;
        } catch (Throwable t) {
            zze.zzm("BillingLogger", "Unable to get truncated exception info", t);
            return null;
        }
    }

    public static zzjz buildBillingLogWithDetail(int detailCode, int payloadType, BillingResult billingResult, String detail) {
        try {
            zzke detailsBuilder = zzki.zzc();
            detailsBuilder.zzn(billingResult.responseCode);
            detailsBuilder.zzm(billingResult.debugMessage);
            detailsBuilder.zzo(detailCode);
            // A null detail is simply not set, so callers may pass null when there is no extra
            // text.
            if (detail != null) {
                detailsBuilder.zza(detail);
            }
            zzjx payloadBuilder = zzjz.zzc();
            payloadBuilder.zza(detailsBuilder);
            payloadBuilder.zzn(payloadType);
            return (zzjz) payloadBuilder.zzf();
        } catch (Throwable t) {
            zze.zzm("BillingLogger", "Unable to create logging payload", t);
            return null;
        }
    }

    /**
     * Builds a payload that holds only the given code and returns null if building throws an
     * Exception.
     */
    public static zzkd buildResponseLog(int code) {
        try {
            zzkb responseBuilder = zzkd.zzc();
            responseBuilder.zzn(code);
            return (zzkd) responseBuilder.zzf();
        } catch (Exception e) {
            zze.zzm("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }
}
