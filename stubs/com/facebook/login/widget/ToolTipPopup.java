// Stands in for the Facebook SDK's ToolTipPopup; for_ is its internal dismiss-on-click
// (ActionClickListener action 13).
package com.facebook.login.widget;

import android.view.View;

public class ToolTipPopup {
    public boolean dismissed;

    public static void for_(ToolTipPopup popup, View view) {
        popup.dismissed = true;
    }
}
