/*
 * A callback whose invoke() cancels the BinderDeathRecipient it was built with.
 */
package app.net;

import callbacks.Callback;

public final class CancelAction extends Callback {
    public final BinderDeathRecipient recipient;

    public CancelAction(BinderDeathRecipient recipient) {
        this.recipient = recipient;
    }

    @Override
    public final void invoke() {
        this.recipient.cancel();
    }
}
