// Stands in for AndroidX ProfileInstaller's ProfileInstallReceiver (the library's merged branch in ProcessErrorHandler sets it): a receiver whose
// result code the install callback sets.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
