/*
 * Handles the server replies for GenerateFragment's start request and its status polls. A start
 * reply stores the job id and begins polling; a poll reply either schedules the next poll on the
 * fragment's handler or, once the job is done, ends the progress bar and opens the result screen.
 * Every failed, malformed or unsuccessful reply goes to the fragment's handleFailure with the same
 * kind, so the fragment can tell a failed start from a failed poll.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.fragment;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ClothResultActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.FaceSwapResultActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ResultScreen;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.TextImageResultActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.UpScaleResultActivity;

import org.json.JSONObject;

import app.api.JsonResponseListener;
import app.ui.UiTask;

/**
 * Reads the server's replies for GenerateFragment. Kind 0 is the reply to a new job: its job_id is
 * kept and polled. Kind 1 is a poll reply: while the job is processing the poll is repeated after
 * 3 s; once it is done the bar ends and the result screen of the fragment's category opens with
 * the result url.
 */
public final class GenerateCallback implements JsonResponseListener {
    public final GenerateFragment fragment;
    public final int kind;

    public GenerateCallback(GenerateFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSuccess(JSONObject json) {
        GenerateFragment fragment = this.fragment;
        try {
            // A reply without "status" throws and reaches the catch below, so it counts as a
            // failure like status false.
            if (!json.getBoolean("status")) {
                fragment.handleFailure(kind);
                return;
            }
            if (kind == 0) {
                // The id is stored before checkProcess runs, since the poll and the text-to-image
                // result screen read it from the fragment.
                fragment.processId = json.getString("job_id");
                fragment.checkProcess();
            } else if ("done".equals(json.optString("process_status")) && json.has("url")) {
                fragment.finishProgress();
                openResult(json.getString("url"));
            } else if (fragment.handler != null) {
                // The task is stored in the fragment so it stays reachable there, for example to
                // remove it from the handler; a "processing" reply leads to the next poll about
                // 3000 ms later.
                fragment.runnable = new UiTask(fragment, 26);
                fragment.handler.postDelayed(fragment.runnable, 3000);
            }
        } catch (Exception e) {
            // Any parse error, such as a missing job_id, is reported the same way as a status
            // false reply.
            fragment.handleFailure(kind);
        }
    }

    @Override
    public void onError() {
        // Errors and failures end the same way as a status false reply.
        fragment.handleFailure(kind);
    }

    @Override
    public void onFailure() {
        fragment.handleFailure(kind);
    }

    /**
     * Category 3 upscale, 4 face swap, 5 text to image and 6 cloth change have their own result
     * screens; every other category opens ResultScreen.
     */
    public void openResult(String url) {
        FragmentActivity activity = fragment.getActivity();
        // The fragment may already be detached when the reply arrives; then no screen is opened.
        if (activity == null) {
            return;
        }
        Intent intent;
        // For example category 4 opens FaceSwapResultActivity with only the ratio and url, while
        // category 1 falls to the default branch with the full set of extras.
        switch (fragment.categoryType) {
            case 3:
                intent = new Intent(activity, UpScaleResultActivity.class).putExtra("ratio", fragment.cropRatio);
                break;
            case 4:
                intent = new Intent(activity, FaceSwapResultActivity.class).putExtra("ratio", fragment.cropRatio);
                break;
            case 5:
                // Text to image passes the prompt, job id and size instead of a ratio.
                intent = new Intent(activity, TextImageResultActivity.class)
                        .putExtra("promptText", fragment.prompt)
                        .putExtra("job_id", fragment.processId)
                        .putExtra("imgwidth", fragment.width)
                        .putExtra("imgheight", fragment.height);
                break;
            case 6:
                intent = new Intent(activity, ClothResultActivity.class).putExtra("ratio", fragment.cropRatio);
                break;
            default:
                // The ratio goes under the key "cropRadio", the spelling the result screen's image
                // page reads, so the key must not be changed on one side only.
                intent = new Intent(activity, ResultScreen.class)
                        .putExtra("categoryType", fragment.categoryType)
                        .putExtra("gender", fragment.gender)
                        .putExtra("cropRadio", fragment.cropRatio)
                        .putExtra("effectModel", fragment.effectModel)
                        .putExtra("crop", fragment.imagePath)
                        .putExtra("width", fragment.width)
                        .putExtra("height", fragment.height)
                        .putExtra("promptText", fragment.prompt);
                break;
        }
        // Every branch gets the result url under the same key.
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }
}
