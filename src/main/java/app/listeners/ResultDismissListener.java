package app.listeners;

import android.content.DialogInterface;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.ResultScreen;

/**
 * When a dialog closes, this clears the screen's matching field (type 0 clears secondaryDialog,
 * any other type clears optionsDialog), so later code sees null and builds it fresh rather than
 * reusing a dismissed one.
 */
public final class ResultDismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final ResultScreen screen;

    public ResultDismissListener(ResultScreen resultScreen, int i) {
        this.type = i;
        this.screen = resultScreen;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                this.screen.secondaryDialog = null;
                return;
            default:
                this.screen.optionsDialog = null;
                return;
        }
    }
}
