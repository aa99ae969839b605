package ads;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.SplashScreenActivity;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A {@link NativeAd.OnNativeAdLoadedListener} that assigns a loaded native ad to a specific
 * static slot within {@link AdManager}.
 *
 * <p>When a new ad is loaded:
 * <ol>
 * <li>It destroys the previously loaded ad in its designated slot.</li>
 * <li>It stores the newly loaded ad in the slot chosen by {@code slot}.</li>
 * <li>It sets a {@link PaidEventListener} on the new ad.</li>
 * </ol></p>
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
  /**
   * 0 selects permissionNativeAd, 1 introNativeAd, 2 languageNativeAd, and any other value
   * featuresNativeAd.
   */
  public final int slot;
  public final SplashScreenActivity activity;
  public final String placement;
  
  public NativeAdLoadedListener(SplashScreenActivity activity, String placement, int slot) {
    this.slot = slot;
    this.activity = activity;
    this.placement = placement;
  }
  
  @Override
  public final void onNativeAdLoaded(NativeAd nativeAd) {
    // Each case destroys the ad already in its slot before storing the new one, so a slot holds
    // one live ad at a time.
    switch (slot) {
      default:
        NativeAd previousFourth = AdManager.featuresNativeAd;
        if (previousFourth!=null) {
          previousFourth.destroy();
        }
        AdManager.featuresNativeAd = nativeAd;
        final int placementType = 3;
        OnPaidEventListener onPaidEventListener = new PaidEventListener(activity, placement, nativeAd, placementType);
        nativeAd.setOnPaidEventListener(onPaidEventListener);
      break;
      case 2:
        NativeAd previousThird = AdManager.languageNativeAd;
        if (previousThird!=null) {
          previousThird.destroy();
        }
        AdManager.languageNativeAd = nativeAd;
        final int placementType2 = 2;
        OnPaidEventListener onPaidEventListener2 = new PaidEventListener(activity, placement, nativeAd, placementType2);
        nativeAd.setOnPaidEventListener(onPaidEventListener2);
      break;
      case 1:
        NativeAd previousSecond = AdManager.introNativeAd;
        if (previousSecond!=null) {
          previousSecond.destroy();
        }
        AdManager.introNativeAd = nativeAd;
        // Slot 1 passes type 0, slot 0 type 1, slot 2 type 2, and other slots type 3.
        // PaidEventListener handles all types alike.
        final int placementType1 = 0;
        OnPaidEventListener onPaidEventListener1 = new PaidEventListener(activity, placement, nativeAd, placementType1);
        nativeAd.setOnPaidEventListener(onPaidEventListener1);
      break;
      case 0:
        NativeAd previousFirst = AdManager.permissionNativeAd;
        if (previousFirst!=null) {
          previousFirst.destroy();
        }
        AdManager.permissionNativeAd = nativeAd;
        final int placementType0 = 1;
        OnPaidEventListener onPaidEventListener0 = new PaidEventListener(activity, placement, nativeAd, placementType0);
        nativeAd.setOnPaidEventListener(onPaidEventListener0);
      break;
    }
  }
}
