/*
 * One class with many roles. The singleton made by getInstance only carries the database.
 * Instances built with a target and kind act as an activity-result callback, as a request callback
 * that forwards to ErrorToastCallback, or as a reply listener whose onSuccess and onError switch
 * on kind and cast target to the matching screen. Exceptions inside onSuccess fall through to
 * onError, and onFailure is the same as onError, so each kind has a single error path.
 */
package app.database;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import android.content.Intent;
import android.widget.Toast;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ClothSelect_EditActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.GeneratingActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ImageSelectionActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ResultScreen;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.SplashScreenActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.database.AppDatabase_Impl;

import org.json.JSONObject;

import app.api.ErrorToastCallback;
import app.api.JsonResponseListener;
import config.AppConfig;
import http.ApiCall;
import http.ApiResponse;
import http.RequestCallback;

/**
 * Shared by several roles, each picked by kind. getInstance(context).database is the app's one
 * recent-photos database. As an activity-result callback, kind 12 is the photo picker coming back
 * from the app's system settings page: it looks at the media permission again.
 * As a request callback (kinds 6 and 7) it hands the decrypted reply to the JsonResponseListener
 * target. As a reply listener it reads: kind 10 the prompt check of the cloth screen, kind 11 a
 * process poll of GeneratingActivity, kind 13 the splash's config, kind 23 a purchase validation.
 */
public final class ConfigResultHandler implements ActivityResultCallback<ActivityResult>, RequestCallback, JsonResponseListener {
    private static ConfigResultHandler instance;

    /**
     * target's runtime type must match kind, because every branch casts it without checking.
     */
    public final Object target;
    public final int kind;
    /**
     * Only the singleton sets database; other instances leave it null.
     */
    public Object database;

    public ConfigResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** As the params of a product-details query (kind 25): the products asked for. */
    public com.google.android.gms.internal.play_billing.zzco productList;

    public void setProducts(java.util.List<?> products) {
        productList = com.google.android.gms.internal.play_billing.zzco.zzk(products);
    }

    /**
     * Returns the value last built by setProducts, or null before the first call.
     */
    public com.google.android.gms.internal.play_billing.zzco getDetails() {
        return productList;
    }

    /**
     * Synchronized so that only one instance and database are created, even if several threads
     * call first. The first caller's context is the one passed to AppDatabase_Impl; later contexts
     * are ignored.
     */
    public static synchronized ConfigResultHandler getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigResultHandler(null, 0);
            instance.database = new AppDatabase_Impl(context, "app_database");
        }
        return instance;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Kinds other than 12 and 20 ignore the result. The result code is not checked, so the
        // refresh runs even when the user comes back without changing anything.
        if (kind == 12) {
            ((ImageSelectionActivity) target).refreshPermissionState();
        } else if (kind == 20) {
            // The storage permission the video result screen asked for was granted: save.
            ((com.wellevex.ai.avatar.maker.ai.art.generator.fragment.VideoResultFragment) target).startVideoProcessing();
        }
    }

    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
        // A new ErrorToastCallback is made for each response with the same target and kind, so
        // target must implement JsonResponseListener.
        new ErrorToastCallback((JsonResponseListener) target, kind).onResponse(call, response);
    }

    @Override
    public void onRequestError(ApiCall call, Throwable error) {
        new ErrorToastCallback((JsonResponseListener) target, kind).onRequestError(call, error);
    }

    @Override
    public void onSuccess(JSONObject json) {
        try {
            switch (kind) {
                case 10: {
                    // An accepted prompt goes on to the generation (after the reward dialog unless
                    // the user is premium); a rejected one shows the server's message.
                    ClothSelect_EditActivity activity = (ClothSelect_EditActivity) target;
                    // getBoolean throws when status is missing. The exception ends in onError,
                    // which shows the no-internet toast for kind 10.
                    if (!json.getBoolean("status")) {
                        Toast.makeText(activity, json.getJSONObject("data").getString("msg"), Toast.LENGTH_SHORT).show();
                    } else if (AppConfig.isPremium()) {
                        ClothSelect_EditActivity.refreshLater(activity);
                    } else {
                        activity.brushDialog.show();
                    }
                    return;
                }
                case 11: {
                    // "done" opens the result; while processing the poll is repeated after 3 s.
                    GeneratingActivity activity = (GeneratingActivity) target;
                    if (!json.getBoolean("status")) {
                        // A false status pauses the activity and schedules step 0, the same as a
                        // failed request.
                        activity.pauseAndScheduleStep(0);
                    } else if ("done".equals(json.optString("process_status")) && json.has("url")) {
                        activity.startActivity(new Intent(activity, ResultScreen.class).putExtra("url", json.getString("url"))
                                .putExtra("categoryType", activity.categoryId).putExtra("gender", activity.gender)
                                .putExtra("cropRadio", activity.cropRatio).putExtra("effectModel", activity.effectModel)
                                .putExtra("crop", activity.imagePath).putExtra("width", activity.width).putExtra("height", activity.height));
                        // Finishing after the result screen starts keeps the generating screen out
                        // of the back stack.
                        activity.finish();
                    } else if (activity.handler != null) {
                        activity.handler.postDelayed(activity::startProcess, 3000);
                    }
                    return;
                }
                case 13: {
                    SplashScreenActivity activity = (SplashScreenActivity) target;
                    // optBoolean gives false when update is missing or not a boolean, so a config
                    // without it goes straight to the saved-settings check.
                    if (json.optBoolean("update")) {
                        SplashScreenActivity.showUpdateDialog(activity, json.optString("title"), json.optString("message"),
                                json.optBoolean("force_update"), json.optString("url"));
                    } else {
                        activity.checkSavedSettings();
                    }
                    return;
                }
                default:
                    // Kind 23: a validation reply changes nothing; the stored purchase state stays.
            }
        } catch (Exception e) {
            // Any JSON or cast exception in the switch becomes the kind's error handling instead
            // of propagating to the caller.
            onError();
        }
    }

    @Override
    public void onError() {
        // Kind 23 and any other kind have no error handling, so failures for them have no effect.
        switch (kind) {
            case 10:
                Toast.makeText((ClothSelect_EditActivity) target, R.string.no_internet_title, Toast.LENGTH_SHORT).show();
                return;
            case 11:
                ((GeneratingActivity) target).pauseAndScheduleStep(0);
                return;
            case 13:
                ((SplashScreenActivity) target).checkSavedSettings();
                return;
            default:
        }
    }

    @Override
    public void onFailure() {
        // Failure and error share one path, so any change to onError affects both.
        onError();
    }
}
