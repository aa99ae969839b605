/*
 * Logs the Click_Watch_an_Ad_generate analytics event on click and does nothing else; no ad is
 * loaded or shown here.
 */
package app.listeners;

import android.view.View;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.UpgradeProActivity;

import app.feedback.AppUtils;

public final class WatchAdClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = UpgradeProActivity.DEFAULT_TYPE;
        AppUtils.logAnalyticsEvent(null, "Click_Watch_an_Ad_generate");
    }
}
