/*
 * Forwards native ad clicks to AdLogger, using the activity and placement given at construction.
 * The superclass handler runs first in every case.
 */
package ads;

import android.app.Activity;
import com.google.android.gms.ads.AdListener;

import logging.AdLogger;

/**
 * An {@link AdListener} for native ads that reports ad clicks to {@link AdLogger}.
 */
public final class NativeAdListener extends AdListener {
  
  public final int type;
  public final Activity activity;
  public final String placement;
  
  public NativeAdListener(Activity activity, String adPlacementId, int type) {
    this.type = type;
    this.activity = activity;
    this.placement     = adPlacementId;
  }
  
  @Override
  public final void onAdClicked() {
    // Every case runs identical code, so type has no effect on the outcome, whether it is 0, 1, 2
    // or any other value.
    switch (type) {
      case 0:
        super.onAdClicked();
        AdLogger.logAdClick(activity, placement);
      break;
      case 1:
        super.onAdClicked();
        AdLogger.logAdClick(activity, placement);
      break;
      case 2:
        super.onAdClicked();
        AdLogger.logAdClick(activity, placement);
      break;
      default:
        super.onAdClicked();
        AdLogger.logAdClick(activity, placement);
      break;
    }
  }
}
