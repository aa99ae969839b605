// Stands in for the Facebook SDK's DeviceAuthDialog; try_ is its internal cancel click
// (ActionClickListener action 12).
package com.facebook.login;

import android.view.View;

public class DeviceAuthDialog {
    public boolean cancelled;

    public static void try_(DeviceAuthDialog dialog, View view) {
        dialog.cancelled = true;
    }
}
