/*
 * Click handler bound to one InfoPhotoSelectionActivity; its onClick ends that activity with
 * finish(). The integer given to the constructor is kept in action and switched on, but case 0 and
 * the default branch make the same call.
 */
package app.listeners;

import android.view.View;

import com.wellevex.ai.avatar.maker.ai.art.generator.activity.InfoPhotoSelectionActivity;

public final class InfoPhotoClickListener implements View.OnClickListener {
    public final int action;
    public final InfoPhotoSelectionActivity activity;

    public InfoPhotoClickListener(InfoPhotoSelectionActivity infoPhotoSelectionActivity, int i) {
        this.action = i;
        this.activity = infoPhotoSelectionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InfoPhotoSelectionActivity infoPhotoSelectionActivity = this.activity;
        // Every action closes the screen.
        switch (this.action) {
            case 0:
                infoPhotoSelectionActivity.finish();
                return;
            default:
                infoPhotoSelectionActivity.finish();
                return;
        }
    }
}
