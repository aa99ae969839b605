/*
 * Click listener for the Dashboard exit sheet. Mode 0 exits the app through Dashboard.exitApp, and
 * any other mode dismisses exitDialog.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.Dashboard;

public final class DashboardClickListener implements View.OnClickListener {
    public final int mode;
    public final Dashboard dashboard;

    public DashboardClickListener(Dashboard dashboard, int mode) {
        this.mode = mode;
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Dashboard.exitApp(dashboard);
                return;

            default:
                BottomSheetDialog dialog = dashboard.exitDialog;
                // The null check covers the case where the sheet was never created.
                if (dialog != null) {
                    dialog.dismiss();
                }

                return;
        }
    }
}
