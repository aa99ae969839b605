// Stands in for com.xtreme.modding.codes.cdialog.XtremeDialog (an outside dialog library the
// dashboard calls before its own setup); it shows nothing.
package com.xtreme.modding.codes.cdialog;

import android.content.Context;

public final class XtremeDialog {
    private XtremeDialog() {}

    public static void sD(Context context) {}
}
