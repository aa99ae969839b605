// Stands in for Play Billing's ProxyBillingActivityV2 (the alternative-billing dialog host).
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    /** Receives the dialog's billing response code. */
    public ResultReceiver public_;
}
