/*
 * Runs a splash screen step chosen by type. Types 0 and 1 both move on through navigateNext, and
 * any other type shows the app open ad.
 */
package app.listeners;

import android.os.Handler;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.SplashScreenActivity;

public final class SplashScreenTask implements Runnable {
    // selects which action run() performs
    public final int type;
    public final SplashScreenActivity activity;

    public SplashScreenTask(SplashScreenActivity splashScreenActivity, int i) {
        this.type = i;
        this.activity = splashScreenActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SplashScreenActivity splashScreenActivity = this.activity;
        switch (this.type) {
            case 0:
                Handler handler = SplashScreenActivity.splashHandler;
                splashScreenActivity.navigateNext();
                return;
            case 1:
                Handler handler2 = SplashScreenActivity.splashHandler;
                splashScreenActivity.navigateNext();
                return;
            default:
                // The callback is set before show(), so it is in place for the ad's dismissal and
                // failure events. appOpenAd must already be non-null.
                splashScreenActivity.appOpenAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 5));
                splashScreenActivity.appOpenAd.show(splashScreenActivity);
                return;
        }
    }
}
