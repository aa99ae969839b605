/*
 * Reacts to full-screen ad lifecycle events (show, click, impression, dismissal and failure) for
 * several screens, with the constructor's mode choosing both the screen and the type target must
 * have. Modes 0–3 and 6 handle rewarded ads shown from editor screens, mode 4 and the default an
 * interstitial, mode 5 an ad shown through a SplashScreenTask, and mode 7 an app-open ad owned by
 * an AdController. The branches share static state in AdManager (rewardedAd, interstitialAd,
 * showRequested, adShown, isLoading) and the adVisible flag on the AdController singleton. The
 * usual order is shown, then optionally clicked, then dismissed or failed. Showing sets adVisible,
 * and dismissal or failure clears the ad reference and loading flag so another ad can be loaded.
 */
package app.listeners;

import android.app.Activity;
import android.os.Handler;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ClothSelect_EditActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.CropImageViewActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.FaceSwapActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageEditorActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.SplashScreenActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.Text_to_ImageActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.AdController;
import ads.AdManager;
import config.AppConfig;
import app.holders.AdHolder;
import app.logging.AdLogger;
import app.ui.UiTask;
import app.feedback.AppUtils;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    /**
     * Selects the branch in every callback; any value without its own case falls to that method's
     * default branch, and in the dismissal handler the default casts target to Activity.
     */
    public final int mode;
    /**
     * Its type depends on mode: 0 ClothSelect_EditActivity, 1 CropImageViewActivity, 2
     * FaceSwapActivity, 3 ImageEditorActivity, 4 SplashScreenActivity, 5 SplashScreenTask, 6
     * Text_to_ImageActivity, and 7 an AdHolder whose controller is an AdController.
     */
    public final Object target;

    public FullScreenAdCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAdClicked() {
        // Clicks are logged only in modes 0–3, 6 and 7; modes 4 and 8 skip even the superclass
        // call, and other modes just forward to super.
        switch (mode) {
            default:
                super.onAdClicked();
                break;

            case 0:
                super.onAdClicked();
                // Reads AdManager.rewardedAd, so it must still be set when the click arrives;
                // dismissal clears it.
                AdLogger.logAdClick((ClothSelect_EditActivity) target, AdManager.rewardedAd.getAdUnitId());
                break;
            case 1:
                super.onAdClicked();
                AdLogger.logAdClick((CropImageViewActivity) target, AdManager.rewardedAd.getAdUnitId());
                break;
            case 2:
                super.onAdClicked();
                AdLogger.logAdClick((FaceSwapActivity) target, AdManager.rewardedAd.getAdUnitId());
                break;
            case 3:
                super.onAdClicked();
                AdLogger.logAdClick((ImageEditorActivity) target, AdManager.rewardedAd.getAdUnitId());
                break;
            case 4:

                break;
            case 6:
                super.onAdClicked();
                AdLogger.logAdClick((Text_to_ImageActivity) target, AdManager.rewardedAd.getAdUnitId());
                break;
            case 7:
                super.onAdClicked();
                // The app-open path logs against the activity held by its AdController and a fixed
                // unit id, instead of reading AdManager.rewardedAd.
                AdLogger.logAdClick(((AdController) ((AdHolder) target).controller).activity, "ca-app-pub-0000000000000000/0000000000");
                break;
            case 8:
                break;
        }

    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Object target = this.target;
        switch (mode) {
            // Used for modes 8 and above: the interstitial is released, the visibility flag
            // cleared, and AdManager.proceedToNext continues from the target activity.
            default:
                AdManager.interstitialAd = null;
                AdManager.interstitialLoaded = false;
                AdController.getInstance().adVisible = false;
                AdManager.proceedToNext((Activity) target);
                break;

            case 0:
                super.onAdDismissedFullScreenContent();
                AdController.getInstance().adVisible = false;
                // The screen's pending action runs only when showRequested was set before
                // dismissal. Resetting it at once means a repeated dismissal event cannot run the
                // action twice, and adShown records that this path was taken.
                if (AdManager.showRequested) {
                    AdManager.showRequested = false;
                    AdManager.adShown = true;

                    ClothSelect_EditActivity activity = (ClothSelect_EditActivity) target;
                    // For example, with eraserMode false, hasDrawing becomes true and refreshLater
                    // is called. With eraserMode true nothing more happens here, but the ad state
                    // below is still cleared.
                    if (!activity.eraserMode) {
                        activity.hasDrawing = true;
                        ClothSelect_EditActivity.refreshLater(activity);
                    }
                }
                // This reset runs whether or not the action ran, so each dismissal leaves
                // AdManager free to load a new rewarded ad.
                AdManager.rewardedAd = null;
                AdManager.isLoading = false;
                break;
            case 1:
                super.onAdDismissedFullScreenContent();
                AdController.getInstance().adVisible = false;
                if (AdManager.showRequested) {
                    AdManager.showRequested = false;
                    AdManager.adShown = true;

                    CropImageViewActivity activity = (CropImageViewActivity) target;
                    // The same guard as mode 0, with the crop screen's flags: isDirty blocks the
                    // action, and otherwise isBusy is set before postResultAction runs.
                    if (!activity.isDirty) {
                        activity.isBusy = true;
                        activity.postResultAction();
                    }
                }
                AdManager.rewardedAd = null;
                AdManager.isLoading = false;
                break;
            case 2:
                super.onAdDismissedFullScreenContent();
                AdController.getInstance().adVisible = false;
                if (AdManager.showRequested) {
                    AdManager.showRequested = false;
                    AdManager.adShown = true;

                    FaceSwapActivity activity = (FaceSwapActivity) target;
                    // When hasFaces is false, isLoading is set on the activity before
                    // startFaceSwap begins.
                    if (!activity.hasFaces) {
                        activity.isLoading = true;
                        activity.startFaceSwap();
                    }
                }
                AdManager.rewardedAd = null;
                AdManager.isLoading = false;
                break;

            case 3:
                super.onAdDismissedFullScreenContent();
                AdController.getInstance().adVisible = false;
                if (AdManager.showRequested) {
                    AdManager.showRequested = false;
                    AdManager.adShown = true;

                    ImageEditorActivity activity = (ImageEditorActivity) target;
                    // When isProcessing is false, isSaving is set before postInitialization runs.
                    if (!activity.isProcessing) {
                        activity.isSaving = true;
                        activity.postInitialization();
                    }
                }
                AdManager.rewardedAd = null;
                AdManager.isLoading = false;
                break;

            // For the splash interstitial the ad state is cleared first. proceedToNext runs only
            // when AppConfig.isAdFree() is false, while navigateNext on the splash activity runs
            // in both cases.
            case 4: {
                AdManager.interstitialAd = null;
                AdManager.interstitialLoaded = false;
                AdController.getInstance().adVisible = false;
                boolean isNativeAdEnabled = MainApplication.isNativeAdEnabled;
                if (!AppConfig.isAdFree()) {
                    AdManager.proceedToNext((Activity) target);
                }
                Handler handler = SplashScreenActivity.splashHandler;
                ((SplashScreenActivity) target).navigateNext();
                break;
            }
            // The target here is the task, so the activity comes from task.activity. Its dialog is
            // dismissed before proceedToNext and navigateNext, which follow the same ad-free rule
            // as mode 4.
            case 5: {
                super.onAdDismissedFullScreenContent();
                AppUtils.logAnalyticsEvent(null, "sp_open_app_ad_closed");
                SplashScreenTask task = (SplashScreenTask) target;
                Handler handler = SplashScreenActivity.splashHandler;
                SplashScreenActivity activity = task.activity;
                activity.dismissDialog();
                boolean isNativeAdEnabled = MainApplication.isNativeAdEnabled;
                if (!AppConfig.isAdFree()) {
                    AdManager.proceedToNext((Activity) activity);
                }
                activity.navigateNext();
                break;
            }

            case 6:
                super.onAdDismissedFullScreenContent();
                AdController.getInstance().adVisible = false;
                if (AdManager.showRequested) {
                    AdManager.showRequested = false;
                    AdManager.adShown = true;

                    Text_to_ImageActivity activity = (Text_to_ImageActivity) target;
                    // When isBusy is false, isReady is set before refreshLater is called.
                    if (!activity.isBusy) {
                        activity.isReady = true;
                        Text_to_ImageActivity.refreshLater(activity);
                    }
                }
                AdManager.rewardedAd = null;
                AdManager.isLoading = false;
                break;
            // For the app-open ad, the controller is released, its ad reference and loading flag
            // are reset, and load() then asks for the next ad, so a fresh one is requested after
            // every dismissal.
            case 7:
                super.onAdDismissedFullScreenContent();
                AdHolder holder = (AdHolder) target;
                ((AdController) holder.controller).release();
                AdController controller2 = ((AdController) holder.controller);
                controller2.appOpenAd = null;
                controller2.isLoadingAd = false;
                controller2.load();
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // Failure repeats dismissal's cleanup but runs no screen action. Rewarded modes only drop
        // the ad, while interstitial modes also clear adVisible.
        switch (mode) {
            default:
                AdManager.interstitialAd = null;
                AdManager.interstitialLoaded = false;
                AdController.getInstance().adVisible = false;
                break;
            case 0:
                super.onAdFailedToShowFullScreenContent(error);
                AdManager.rewardedAd = null;
                AdManager.isLoading = false;
                break;
            case 1:
                super.onAdFailedToShowFullScreenContent(error);
                AdManager.rewardedAd = null;
                AdManager.isLoading = false;
                break;
            case 2:
                super.onAdFailedToShowFullScreenContent(error);
                AdManager.rewardedAd = null;
                AdManager.isLoading = false;
                break;
            case 3:
                super.onAdFailedToShowFullScreenContent(error);
                AdManager.rewardedAd = null;
                AdManager.isLoading = false;
                break;
            // Unlike dismissal, a failed splash interstitial skips proceedToNext and goes straight
            // to navigateNext.
            case 4: {
                AdManager.interstitialAd = null;
                AdManager.interstitialLoaded = false;
                AdController.getInstance().adVisible = false;
                Handler handler = SplashScreenActivity.splashHandler;
                ((SplashScreenActivity) target).navigateNext();
                break;
            }
            // The reverse of mode 5's dismissal: proceedToNext runs without the ad-free check, and
            // navigateNext is not called here.
            case 5: {
                super.onAdFailedToShowFullScreenContent(error);
                AppUtils.logAnalyticsEvent(null, "sp_open_app_ad_failed_to_show");
                SplashScreenTask task = (SplashScreenTask) target;
                Handler handler = SplashScreenActivity.splashHandler;
                task.activity.dismissDialog();
                AdManager.proceedToNext((Activity) task.activity);
                break;
            }
            case 6:
                super.onAdFailedToShowFullScreenContent(error);
                AdManager.rewardedAd = null;
                AdManager.isLoading = false;
                break;
            // Unlike dismissal, failure does not call load(), so no new app-open ad is requested
            // from this path.
            case 7:
                super.onAdFailedToShowFullScreenContent(error);
                AdHolder holder = (AdHolder) target;
                ((AdController) holder.controller).release();
                AdController controller2 = ((AdController) holder.controller);
                controller2.appOpenAd = null;
                controller2.isLoadingAd = false;
                break;
        }
    }

    /**
     * Only modes 4 and 8 skip the superclass call; every other mode just forwards the impression.
     */
    public void onAdImpression() {
        switch (mode) {
            default:
                super.onAdImpression();
                break;
            case 4:
                break;
            case 8:
                break;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (mode) {
            default:
                super.onAdShowedFullScreenContent();
                break;
            case 0:
                super.onAdShowedFullScreenContent();
                // adVisible is set as soon as a rewarded ad appears; the dismissal and failure
                // handlers clear it.
                AdController.getInstance().adVisible = true;
                // Handler() binds to the calling thread's looper. A UiTask runs 10000 ms (10 s)
                // later, and its second argument (7, 9, 10, 13 or 17 across these modes) selects
                // that task's behaviour for each screen.
                new Handler().postDelayed(new UiTask(this, 7), 10000);
                break;
            case 1:
                super.onAdShowedFullScreenContent();
                AdController.getInstance().adVisible = true;
                new Handler().postDelayed(new UiTask(this, 9), 10000);
                break;

            case 2:
                super.onAdShowedFullScreenContent();
                AdController.getInstance().adVisible = true;
                new Handler().postDelayed(new UiTask(this, 10), 10000);
                break;

            case 3:
                super.onAdShowedFullScreenContent();
                AdController.getInstance().adVisible = true;
                new Handler().postDelayed(new UiTask(this, 13), 10000);
                break;
            // Modes 4 and 8 mark the ad visible without calling super. Mode 5 only logs an
            // analytics event and leaves adVisible alone, and mode 7 falls to the default.
            case 4:
                AdController.getInstance().adVisible = true;
                break;
            case 5:
                super.onAdShowedFullScreenContent();
                AppUtils.logAnalyticsEvent(null, "sp_open_app_ad_opened");
                break;

            case 6:
                super.onAdShowedFullScreenContent();
                AdController.getInstance().adVisible = true;
                new Handler().postDelayed(new UiTask(this, 17), 10000);
                break;
            case 8:
                AdController.getInstance().adVisible = true;
                break;
        }
    }

    private void dispose() {

    }

    private void prepare() {

    }

    private void reset() {

    }

    private void cleanup() {

    }
}
