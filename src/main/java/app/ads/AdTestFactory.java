/*
 * Static helpers that hand out new builders for Android Ad Services types (ad data, custom
 * audiences, join requests, trusted bidding data) and fixed default values. It also has empty
 * lifecycle hooks.
 */
package app.ads;

import android.adservices.common.AdData;
import android.adservices.common.AdSelectionSignals;
import android.adservices.common.AdTechIdentifier;
import android.adservices.customaudience.CustomAudience;
import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.adservices.customaudience.TrustedBiddingData;

public abstract class AdTestFactory {

    public static AdData.Builder newAdDataBuilder() {
        return new AdData.Builder();
    }

    public static JoinCustomAudienceRequest.Builder newJoinRequestBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }

    public static AdData.Builder withMetadata(AdData.Builder builder) {
        // Sets a fixed metadata string marking the ad as not real, and returns the same builder so
        // calls can be chained.
        return builder.setMetadata("{'isRealAd': false}");
    }

    public static CustomAudience.Builder newCustomAudienceBuilder() {
        return new CustomAudience.Builder();
    }

    public static AdSelectionSignals defaultSelectionSignals() {
        // Selection signals built from an empty JSON object, so no signal values are carried.
        return AdSelectionSignals.fromString("{}");
    }

    public static AdTechIdentifier defaultAdTechIdentifier() {
        // Always returns the same hard-coded domain identifier; nothing is read from
        // configuration.
        return AdTechIdentifier.fromString("facebook.com");
    }

    public static TrustedBiddingData.Builder newTrustedBiddingDataBuilder() {
        return new TrustedBiddingData.Builder();
    }

    /**
     * These four hooks have empty bodies, so calling them has no effect in any order.
     */
    public static void noOpInit() {}

    public static void noOpPrepare() {}

    public static void noOpReset() {}

    public static void noOpRelease() {}
}
