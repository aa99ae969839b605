/*
 * Handles the reply to EnhanceScreen's upscale submit. When status is true, it stores job_id as
 * processId and starts polling through submitProcess. Every other outcome calls handleResult with
 * the screen's catagoryID.
 */
package handlers;

import app.api.JsonResponseListener;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.EnhanceScreen;

import org.json.JSONObject;

/**
 * Reads the enhance screen's upscale reply: a true "status" gives the "job_id" to poll; anything
 * else, or no network, ends in the screen's failure handling.
 */
public final class RequestHandler implements JsonResponseListener {
    public final EnhanceScreen activity;
    public final int mode;

    public RequestHandler(EnhanceScreen activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // A missing or non-boolean status, or a missing job_id, throws and is caught. Control
            // then falls to the same failure call that a false status reaches.
            if (response.getBoolean("status")) {
                activity.processId = response.getString("job_id");
                activity.submitProcess();
                // This return keeps a successful submit from reaching the failure call below.
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.handleResult(activity.catagoryID);
    }

    @Override
    public void onError() {
        activity.handleResult(activity.catagoryID);
    }

    @Override
    public void onFailure() {
        activity.handleResult(activity.catagoryID);
    }

    public void onNoInternet() {
        activity.handleResult(activity.catagoryID);
    }
}
