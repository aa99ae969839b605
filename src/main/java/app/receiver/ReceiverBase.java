/*
 * Abstract BroadcastReceiver that adds only an idle-state constant of zero.
 */
package app.receiver;

import android.content.BroadcastReceiver;

public abstract class ReceiverBase extends BroadcastReceiver {
    public static final int STATE_IDLE = 0;
}
