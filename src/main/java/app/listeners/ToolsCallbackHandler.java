/*
 * Refreshes the tools list on an update callback, fetching only when a network is available and
 * otherwise reporting a fetch failure.
 */
package app.listeners;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ToolsActivity;
import com.wellevex.ai.avatar.maker.ai.art.generator.modal.ToolsModel;

import app.feedback.AppUtils;
import app.feedback.UpdateCallback;

public final class ToolsCallbackHandler implements UpdateCallback {
    public final ToolsActivity host;

    public ToolsCallbackHandler(ToolsActivity toolsActivity) {
        this.host = toolsActivity;
    }

    @Override
    public final void onUpdate() {
        ToolsModel toolsModel = ToolsActivity.toolsModel;
        ToolsActivity toolsActivity = this.host;
        // The network check happens on each update, so the same handler can retry once the
        // connection returns.
        if (AppUtils.isNetworkAvailable(toolsActivity)) {
            toolsActivity.fetchTools();
        } else {
            toolsActivity.handleFetchFailure();
        }
    }
}
