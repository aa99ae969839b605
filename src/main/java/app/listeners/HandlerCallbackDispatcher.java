/*
 * Handles Handler messages for one of four kinds of target, picked by the action code given at
 * construction: an image selection screen, a photo selection screen, the splash screen, or a
 * RequestScheduler for any other code. The target is stored as Object and cast inside each branch,
 * so the action code and the target's type must match, or the first message throws
 * ClassCastException. The activity branches return false, so the Handler's own handleMessage still
 * runs, while the scheduler branch returns true to mark the message consumed.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageSelectionActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.PhotoSelectionGenerateView;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.SplashScreenActivity;

import config.AppConfig;
import ads.AdManager;
import scheduler.RequestItem;
import scheduler.RequestResult;
import scheduler.RequestScheduler;
import tasks.PlaceholderTask;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class HandlerCallbackDispatcher implements Handler.Callback {
    // Selects which target type this callback serves.
    public final int action;
    public final Object target;

    public HandlerCallbackDispatcher(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        Object target = this.target;
        switch (this.action) {
            case 0:
                ImageSelectionActivity imageSelectionActivity = (ImageSelectionActivity) target;
                // Only message 2022 finishes the activity; every other message is ignored.
                if (message.what == 2022) {
                    imageSelectionActivity.finish();
                    return false;
                }
                return false;
            case 1:
                PhotoSelectionGenerateView photoSelectionGenerateView = (PhotoSelectionGenerateView) target;
                if (message.what == 2022) {
                    photoSelectionGenerateView.finish();
                    return false;
                }
                return false;
            case 2:
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) target;
                int what = message.what;
                // In debug mode, message 1001 falls through to the later checks and matches none
                // of them, so it is ignored.
                if (what == 1001 && !MainApplication.isDebugMode) {
                    boolean billingEnabled = MainApplication.isBillingEnabled;
                    if (!billingEnabled) {
                        splashScreenActivity.fetchRemoteConfig();
                        return false;
                    }
                    if (billingEnabled) {
                        try {
                            // A failure while building the client or syncing is printed and
                            // swallowed, and the message still counts as unhandled.
                            splashScreenActivity.apiClient = AppConfig.createApiClient(splashScreenActivity);
                            splashScreenActivity.syncAdsIdentity();
                            return false;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return false;
                        }
                    }
                    return false;
                } else if (what == 10099) {
                    if (AdManager.interstitialAd != null) {
                        AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(splashScreenActivity, 4));
                        AdManager.interstitialAd.show(splashScreenActivity);
                        // new Handler() binds to the looper of the thread running this callback.
                        // With an ad shown, EmojiInitTask runs after 3000 ms; without one,
                        // SplashScreenTask with code 1 runs after 5000 ms.
                        new Handler().postDelayed(new EmojiInitTask(0), 3000L);
                        return false;
                    }
                    new Handler().postDelayed(new SplashScreenTask(splashScreenActivity, 1), 5000L);
                    return false;
                } else if (what != 10100) {
                    return false;
                } else {
                    // Message 10100 schedules SplashScreenTask with code 0 after 5000 ms, whatever
                    // the ad state.
                    new Handler().postDelayed(new SplashScreenTask(splashScreenActivity, 0), 5000L);
                    return false;
                }
            default:
                // Delivers each pending item's result, stopping as soon as a new message is queued.
                RequestScheduler requestScheduler = (RequestScheduler) target;
                // The copy-on-write set's iterator walks a snapshot, so items added or removed
                // during delivery do not disturb this loop.
                Iterator it = ((CopyOnWriteArraySet) requestScheduler.items).iterator();
                while (it.hasNext()) {
                    RequestItem requestItem = (RequestItem) it.next();
                    if (!requestItem.done && requestItem.pending) {
                        RequestResult result = requestItem.task.execute();
                        // The task is swapped and pending is cleared before deliver, so a pass
                        // started from inside delivery does not execute this item again.
                        requestItem.task = new PlaceholderTask(4);
                        requestItem.pending = false;
                        Object token = requestItem.token;
                        requestScheduler.responder.deliver(token, result);
                    }
                    // The check runs after every item, including skipped ones, so the remaining
                    // items are left for a later pass.
                    if (requestScheduler.handlerHolder.handler.hasMessages(0)) {
                        return true;
                    }
                }
                return true;
        }
    }
}
