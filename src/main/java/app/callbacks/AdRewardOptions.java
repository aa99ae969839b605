/*
 * One object serves both callback roles. Neither method reads kind, so every kind behaves the same
 * in both roles.
 */
package app.callbacks;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Small callbacks shared by several screens; kind tells which screen made it. As a window-insets
 * listener (kinds 19, 22-24, 26-29) it pads the root view by the system bars, as a rewarded-ad
 * listener (kinds 20, 21, 25) it records the reward; the screen goes on when the ad is dismissed.
 */
public final class AdRewardOptions implements OnApplyWindowInsetsListener, OnUserEarnedRewardListener {
    public final int kind;

    public AdRewardOptions(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // The padding is set to the full system-bar insets on all four sides and replaces any
        // padding the view had. The insets are returned unconsumed, so child views still receive
        // them.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // The reward's amount and type are ignored; earning any reward only sets the flag.
        ads.AdManager.showRequested = true;
    }
}
