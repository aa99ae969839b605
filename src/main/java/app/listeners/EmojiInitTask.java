/*
 * Runs a one-shot start-up step inside a named system trace section. Type 0 does nothing. Any
 * other type calls con.if_().new_(), but only when con.class_ is non-null.
 */
package app.listeners;

import android.os.Trace;

import com4.con;

public final class EmojiInitTask implements Runnable {
    public final int type;

    public EmojiInitTask(int i) {
        this.type = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i;
        switch (this.type) {
            case 0:
                return;
            default:
                try {
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (con.class_ != null) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                    if (i != 0) {
                        con.if_().new_();
                        return;
                    }
                    return;
                } finally {
                    // endSection sits in finally, so the trace section opened above is closed even
                    // if new_() throws.
                    Trace.endSection();
                }
        }
    }
}
