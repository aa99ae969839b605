package ads;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * An {@link com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener} that delegates
 * the population of a native ad into a UI view to {@link AdManager#showNativeAd}.
 *
 * <p>When the ad has loaded, a paid-event listener is attached to it and its assets are applied
 * to the layout within the target {@link ViewGroup}.</p>
 */
public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    /**
     * 0 uses the activity as given. Any other value casts it to AppCompatActivity and uses tag 9
     * instead of 8.
     */
    public final int adType;
    public final FragmentActivity activity;
    public final String placement;
    public final ConstraintLayout layout;
    public final ViewGroup container;
    public final int variant;

    public NativeAdLoadListener(FragmentActivity activity,String placement, ConstraintLayout layout, ViewGroup container, int variant, int adType) {
        this.adType         = adType;
        this.activity       = activity;
        this.placement       = placement;
        this.layout         = layout;
        this.container      = container;
        this.variant        = variant;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The two branches differ only in the activity cast and the tag passed to PaidEventListener.
        switch (adType) {
            case 0: {
                OnPaidEventListener onPaidEventListener = new PaidEventListener(activity, placement, nativeAd, 8);
                // The paid-event listener is set before the ad is handed to showNativeAd.
                nativeAd.setOnPaidEventListener(onPaidEventListener);
                AdManager.showNativeAd(activity, nativeAd, layout, container, variant);
                break;
            }
            default: {
                // Throws ClassCastException if the activity is not an AppCompatActivity.
                AppCompatActivity  activity = (AppCompatActivity) this.activity;
                OnPaidEventListener onPaidEventListener = new PaidEventListener(activity, placement, nativeAd, 9);
                nativeAd.setOnPaidEventListener(onPaidEventListener);
                AdManager.showNativeAd(activity, nativeAd, layout, container, variant);
                break;
            }
        }

    }
}
