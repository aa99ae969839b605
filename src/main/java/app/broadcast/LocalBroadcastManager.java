/*
 * Delivers intents to receivers inside one process. registerReceiver indexes each receiver and
 * filter pair twice: once by receiver and once under every action in its filter. sendBroadcast
 * looks up records by the intent's action and matches each filter. It then queues the matched list
 * with the intent in pendingBroadcasts and posts message 1 to a handler on the main looper.
 * unregisterReceiver removes the receiver from both indexes and marks its records dead. All three
 * synchronize on receiversByReceiver, so both maps and the pending list change together.
 */
package app.broadcast;

import app.database.ArrayHolder;
import app.support.ReceiverHandler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

public final class LocalBroadcastManager {

    /**
     * Guards the lazy creation of the single shared instance in getInstance.
     */
    public static final Object LOCK = new Object();

    public static LocalBroadcastManager instance;

    public final Context context;
    public final ReceiverHandler handler;
    /**
     * Maps each receiver to its ReceiverRecords, one per registerReceiver call; this map is also
     * the lock for all three public operations.
     */
    public final HashMap receiversByReceiver = new HashMap();
    /**
     * Maps each action string to every record whose filter lists it; a key is removed once its
     * list becomes empty.
     */
    public final HashMap filtersByAction = new HashMap();
    /**
     * Broadcasts waiting for the handler, each an ArrayHolder carrying the intent and its matched
     * records.
     */
    public final ArrayList pendingBroadcasts = new ArrayList();

    public LocalBroadcastManager(Context context) {
        this.context = context;
        this.handler = new ReceiverHandler(this, context.getMainLooper(), 1);
    }

    public static LocalBroadcastManager getInstance(Context context) {
        Object lock = LOCK;
        synchronized (lock) {
            if (instance == null) {
                // The application context is stored, so the singleton does not keep a short-lived
                // context such as an activity alive.
                instance = new LocalBroadcastManager(context.getApplicationContext());
            }
            return instance;
        }
    }

    public final void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        HashMap lock = this.receiversByReceiver;
        synchronized (lock) {
            // Registering the same receiver twice adds a second record; both remain until
            // unregisterReceiver removes them all.
            ReceiverRecord record = new ReceiverRecord(receiver, filter);
            ArrayList existing = (ArrayList) this.receiversByReceiver.get(receiver);
            ArrayList records;
            if (existing == null) {
                records = new ArrayList(1);
                this.receiversByReceiver.put(receiver, records);
            } else {
                records = existing;
            }

            records.add(record);

            // A filter with no actions is indexed under no key, so sendBroadcast can never match
            // it.
            for (int i = 0; i < filter.countActions(); ++i) {
                String action = filter.getAction(i);
                existing = (ArrayList) this.filtersByAction.get(action);
                ArrayList entries;
                if (existing == null) {
                    entries = new ArrayList(1);
                    this.filtersByAction.put(action, entries);
                } else {
                    entries = existing;
                }

                entries.add(record);
            }
        }
    }

    public final void sendBroadcast(Intent intent) {
        HashMap lock = this.receiversByReceiver;
        synchronized (lock) {
            String action = intent.getAction();
            // The MIME type is resolved through the content resolver so that filters declaring
            // data types can match.
            String type = intent.resolveTypeIfNeeded(this.context.getContentResolver());
            Uri data = intent.getData();
            String scheme = intent.getScheme();
            Set categories = intent.getCategories();
            int flags = intent.getFlags();
            boolean debug;
            if ((flags & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0) {
                debug = true;
            } else {
                debug = false;
            }

            if (debug) {
                intent.toString();
            }

            // An intent whose action has no registered records is dropped and nothing is queued.
            ArrayList entries = (ArrayList) this.filtersByAction.get(intent.getAction());
            if (entries != null) {
                if (debug) {
                    entries.toString();
                }

                ArrayList receivers = null;

                for (int i = 0; i < entries.size(); ++i) {
                    ReceiverRecord record = (ReceiverRecord) entries.get(i);
                    if (debug) {
                        Objects.toString(record.filter);
                    }

                    // scheduled skips a record already matched in this pass. A filter that lists
                    // the same action twice puts its record in the list twice, but it is queued
                    // only once.
                    if (!record.scheduled) {
                        int match = record.filter.match(action, type, scheme, data, categories, "LocalBroadcastManager");
                        // IntentFilter.match returns a negative code on mismatch and a
                        // non-negative match category on success.
                        if (match >= 0) {
                            if (debug) {
                                Integer.toHexString(match);
                            }

                            ArrayList matched;
                            if (receivers == null) {
                                matched = new ArrayList();
                            } else {
                                matched = receivers;
                            }

                            matched.add(record);
                            record.scheduled = true;
                            receivers = matched;
                        }
                    }
                }

                if (receivers != null) {
                    // The flags are cleared again so the next sendBroadcast can match these
                    // records.
                    for (int i = 0; i < receivers.size(); ++i) {
                        ((ReceiverRecord) receivers.get(i)).scheduled = false;
                    }

                    this.pendingBroadcasts.add(new ArrayHolder(5, intent, receivers, false));
                    // A message is sent only when none is queued, so several broadcasts sent in a
                    // row share one posted message.
                    if (!this.handler.hasMessages(1)) {
                        this.handler.sendEmptyMessage(1);
                    }
                }
            }
        }
    }

    public final void unregisterReceiver(BroadcastReceiver receiver) {
        HashMap lock = this.receiversByReceiver;
        synchronized (lock) {
            ArrayList records = (ArrayList) this.receiversByReceiver.remove(receiver);
            // Unregistering a receiver that was never registered, or was already removed, returns
            // without change.
            if (records == null) {
                return;
            }

            for (int i = records.size() - 1; i >= 0; --i) {
                ReceiverRecord record = (ReceiverRecord) records.get(i);
                // Records are marked dead, which ReceiverRecord.toString reports as DEAD.
                record.dead = true;

                for (int j = 0; j < record.filter.countActions(); ++j) {
                    String action = record.filter.getAction(j);
                    ArrayList entries = (ArrayList) this.filtersByAction.get(action);
                    if (entries != null) {
                        // Walks backwards so that removing index k does not shift entries not yet
                        // visited; every record of this receiver under the action is removed.
                        for (int k = entries.size() - 1; k >= 0; --k) {
                            ReceiverRecord entry = (ReceiverRecord) entries.get(k);
                            if (entry.receiver == receiver) {
                                entry.dead = true;
                                entries.remove(k);
                            }
                        }

                        // Empty action lists are dropped so filtersByAction keeps no stale keys.
                        if (entries.size() <= 0) {
                            this.filtersByAction.remove(action);
                        }
                    }
                }
            }
        }
    }
}
