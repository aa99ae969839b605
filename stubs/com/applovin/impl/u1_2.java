// Stands in for an internal AppLovin SDK class (a view of its mediation debugger) whose click
// handler MultiClickListener's mode 1 calls. The SDK is not in the build; nothing in the app opens
// that debugger, so the handler does nothing.
package com.applovin.impl;

import android.app.Activity;
import android.view.View;

import com.applovin.impl.sdk.k;

public class u1_2 {
    public static void switch_(u1_2 owner, Activity activity, k sdk, View view) {
    }
}
