package ads;

import android.app.Activity;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

import logging.AdLogger;

/**
 * An {@link OnPaidEventListener} that logs paid events of a native ad.
 *
 * <p>It determines the mediation adapter name from the ad's response info, falling back to
 * "Admob", and forwards the event data to {@link AdLogger#logPaidEvent}.</p>
 */
public final class PaidEventListener implements OnPaidEventListener {
  
  /**
   * Every value of type takes the same path, so it does not change behaviour.
   */
  public final int type;
  public final Activity activity;
  public final String placement;
  public final NativeAd nativeAd;
  
  /**
   * adPlacementId is stored as placement and passed unchanged to every log call.
   */
  public PaidEventListener(Activity activity, String adPlacementId,
                    NativeAd nativeAd, int type) {
    this.type = type;
    this.activity = activity;
    this.placement = adPlacementId;
    this.nativeAd  = nativeAd;
  }
  
  /**
  * Logs the value of a paid event together with the ad's mediation adapter name.
  *
  * @param adValue the value of the paid event
  */
  @Override
  public final void onPaidEvent(AdValue adValue) {
    // All four cases run identical code. Each falls back to "Admob" only when getResponseInfo
    // returns null.
    switch (type) {
      case 1:
        String adapter1 = "Admob";
        ResponseInfo responseInfo1 = nativeAd.getResponseInfo();
        if (responseInfo1!=null) {
          // When response info exists, its adapter class name replaces the "Admob" fallback.
          adapter1 = responseInfo1.getMediationAdapterClassName();
          AdLogger.logPaidEvent(activity, adValue, placement, adapter1);
        } else {
          AdLogger.logPaidEvent(activity, adValue, placement, adapter1);
        }
      break;
      case 0:
        String adapter2 = "Admob";
        ResponseInfo responseInfo2 = nativeAd.getResponseInfo();
        if (responseInfo2!=null) {
          adapter2 = responseInfo2.getMediationAdapterClassName();
          AdLogger.logPaidEvent(activity, adValue, placement, adapter2);
        } else {
          AdLogger.logPaidEvent(activity, adValue, placement, adapter2);
        }
      break;
      case 2:
        String adapter3 = "Admob";
        ResponseInfo responseInfo3 = nativeAd.getResponseInfo();
        if (responseInfo3!=null) {
          adapter3 = responseInfo3.getMediationAdapterClassName();
          AdLogger.logPaidEvent(activity, adValue, placement, adapter3);
        } else {
          AdLogger.logPaidEvent(activity, adValue, placement, adapter3);
        }
      break;
      default:
        String adapter4 = "Admob";
        ResponseInfo responseInfo4 = nativeAd.getResponseInfo();
        if (responseInfo4!=null) {
          adapter4 = responseInfo4.getMediationAdapterClassName();
          AdLogger.logPaidEvent(activity, adValue, placement, adapter4);
        } else {
          AdLogger.logPaidEvent(activity, adValue, placement, adapter4);
        }
      break;
    }
  }
}
