/*
 * Handles each poll of a running enhance process on EnhanceScreen. A finished reply hands the
 * input and output URLs and the screen's settings to EnhanceScreenResult, then closes the enhance
 * screen. An unfinished reply schedules submitProcess again on the screen's handler, so polling
 * repeats until the process is done, fails, or no handler exists. All failure paths, including
 * parse errors, go to handleResult.
 */
package listeners;

import android.content.Intent;

import app.api.JsonResponseListener;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.EnhanceScreen;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.EnhanceScreenResult;

import org.json.JSONObject;

/**
 * Reads the enhance screen's process check: when the process is "done" the result screen opens
 * with the output "url"; while it runs, the check is asked again after 3 s; a false "status" or
 * a failed request ends in the screen's failure handling.
 */
public final class ResultListener implements JsonResponseListener {
    public final EnhanceScreen activity;
    public final int mode;

    public ResultListener(EnhanceScreen activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            if (!response.getBoolean("status")) {
                activity.handleResult(activity.catagoryID);
            } else if ("done".equals(response.optString("process_status")) && response.has("url")) {
                // The loading dialog is dismissed first so it does not outlive the screen that
                // finish closes.
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                Intent intent = new Intent(activity, EnhanceScreenResult.class);
                intent.putExtra("outPutUrl", response.getString("url"));
                intent.putExtra("inPutUrl", activity.imageUrl);
                intent.putExtra("categoryname", activity.catagoryID);
                intent.putExtra("isWatermarkEnhance", activity.isWatermark);
                intent.putExtra("cropRadio", activity.cropRatio);
                activity.startActivity(intent);
                activity.finish();
            } else if (activity.handler != null) {
                // Stored in progressRunnable so the pending post stays reachable from the screen.
                activity.progressRunnable = activity::submitProcess;
                activity.handler.postDelayed(activity.progressRunnable, 3000);
            }
        } catch (Exception e) {
            activity.handleResult(activity.catagoryID);
        }
    }

    @Override
    public void onError() {
        activity.handleResult(activity.catagoryID);
    }

    @Override
    public void onFailure() {
        activity.handleResult(activity.catagoryID);
    }
}
