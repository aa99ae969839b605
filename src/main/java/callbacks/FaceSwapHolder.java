/*
 * Every callback casts owner to Text_to_ImageActivity, so owner must be that activity or a
 * ClassCastException follows. onSuccess branches first on status, then on AppConfig.isPremium.
 * onError routes to onFailure, so both failure paths show the same no-connection toast.
 */
package callbacks;

import android.widget.Toast;

import com.wellevex.ai.avatar.maker.ai.art.generator.R;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.Text_to_ImageActivity;

import org.json.JSONObject;

import app.api.JsonResponseListener;
import config.AppConfig;

/**
 * Reads the prompt-check reply for the screen in target; kind 16 is Text_to_ImageActivity. An
 * accepted prompt starts generation for premium users and opens the watch-ad / try-premium dialog
 * for the others; a refused one shows the server's message, a failed request the no-connection text.
 */
public final class FaceSwapHolder implements JsonResponseListener {
    public final Object owner;
    public final int kind;

    public FaceSwapHolder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Text_to_ImageActivity activity = (Text_to_ImageActivity) owner;
        // optBoolean gives false when status is missing or not a boolean, so such a reply is
        // handled as a refusal.
        if (!response.optBoolean("status")) {
            JSONObject data = response.optJSONObject("data");
            // A missing data object shows an empty text, and optString gives an empty string for a
            // missing msg, so neither case throws.
            Toast.makeText(activity, data != null ? data.optString("msg") : "", Toast.LENGTH_SHORT).show();
        } else if (AppConfig.isPremium()) {
            Text_to_ImageActivity.refreshLater(activity);
        } else {
            activity.loadDialog.show();
        }
    }

    @Override
    public void onError() {
        // Delegates so that an error and a failure behave the same.
        onFailure();
    }

    @Override
    public void onFailure() {
        Text_to_ImageActivity activity = (Text_to_ImageActivity) owner;
        Toast.makeText(activity, activity.getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
    }
}
