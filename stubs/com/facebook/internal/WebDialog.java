// Stands in for the Facebook SDK's WebDialog; new_ is its internal close-button click
// (ActionClickListener action 11).
package com.facebook.internal;

import android.view.View;

public class WebDialog {
    public boolean cancelled;

    public static void new_(WebDialog dialog, View view) {
        dialog.cancelled = true;
    }
}
