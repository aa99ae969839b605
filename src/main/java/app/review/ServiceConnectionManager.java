/*
 * Binds to a remote review service and holds work until the connection exists. Callbacks go
 * through bindAndRun. With no service and no bind in progress, it queues the callback and calls
 * bindService. While a bind is pending, it only queues. Once a service is set, it runs the
 * callback at once. Task sources in pendingBinderTasks are failed with a RemoteException by
 * notifyBinderDied. BindAndRunTask holds lock while it updates this state.
 */
package app.review;

import app.action.ServiceException;
import app.requests.BindCallback;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class ServiceConnectionManager {

    /**
     * Static and keyed by service name, so all managers with the same name share one handler
     * thread.
     */
    public static final HashMap handlersByName = new HashMap();

    public final Context context;

    public final ReviewLogger logger;

    public final String serviceName;

    public final Intent bindIntent;

    // True while a bind request is still pending.
    public boolean bound;

    /**
     * Callbacks waiting for the bind to finish; on bind failure each one is failed and the list is
     * cleared.
     */
    public final ArrayList pendingTasks = new ArrayList();

    public final HashSet pendingBinderTasks = new HashSet();

    public BinderConnection connection;

    public ReviewServiceInterface service;

    public final Object lock = new Object();

    public final BinderDeathRecipient deathRecipient = new BinderDeathRecipient(this);

    public final WeakReference weakCallback;

    public final AtomicInteger connectCount = new AtomicInteger(0);

    public ServiceConnectionManager(Context context, ReviewLogger logger, Intent bindIntent) {
        this.context = context;
        this.logger = logger;
        // Fixed regardless of the intent; it serves as the handler-thread key and prefixes the
        // binder-death message.
        this.serviceName = "com.google.android.finsky.inappreviewservice.InAppReviewService";
        this.bindIntent = bindIntent;
        this.weakCallback = new WeakReference(null);
    }

    public static void bindAndRun(final ServiceConnectionManager manager, BindCallback callback) {
        final ReviewServiceInterface service;
        final ArrayList list;
        ReviewLogger reviewLogger;
        service = manager.service;
        list = manager.pendingTasks;
        reviewLogger = manager.logger;
        // Three cases: bind pending means queue; service present with no bind pending means run
        // now; neither falls through to start a bind.
        if (service != null || manager.bound) {
            if (manager.bound) {
                reviewLogger.log("Waiting to bind to the service.");
                list.add(callback);
            } else {
                callback.run();
            }
            return;
        }
        reviewLogger.log("Initiate binding to the service.");
        list.add(callback);
        BinderConnection connection = manager.connection = new BinderConnection(manager, 0);
        // Set before bindService, so a later call sees the bind in progress and queues instead of
        // binding twice.
        manager.bound = true;
        // Flag 1 is Context.BIND_AUTO_CREATE.
        boolean bound = manager.context.bindService(manager.bindIntent, connection, 1);
        if (!bound) {
            reviewLogger.log("Failed to bind to the service.");
            // Resetting the flag lets the next bindAndRun call try to bind again instead of
            // queueing forever.
            manager.bound = false;
            // Entries are read as BindingTask; each one with a non-null task gets its own
            // ServiceException, and the others are skipped.
            for (BindingTask task : (ArrayList<BindingTask>) list) {
                ServiceException exception = new ServiceException("Failed to bind to the service.");
                if (task.task != null) {
                    task.task.trySetException(exception);
                }
            }
            list.clear();
        }
    }

    public final Handler getHandler() {
        HashMap handlersByName = ServiceConnectionManager.handlersByName;
        Handler handler;
        synchronized (handlersByName) {
            if (!handlersByName.containsKey(serviceName)) {
                // Priority 10 is Android's background thread priority; the thread is created once
                // per name and reused afterwards.
                HandlerThread handlerThread = new HandlerThread(serviceName, 10);
                handlerThread.start();
                handlersByName.put(serviceName, new Handler(handlerThread.getLooper()));
            }
            handler = (Handler) handlersByName.get(serviceName);
        }
        return handler;
    }

    /**
     * Fails every waiting source with "<serviceName> : Binder has died." and then empties the set;
     * sources that are already complete ignore trySetException.
     */
    public final void notifyBinderDied() {
        for (TaskCompletionSource pendingBinderTask : (HashSet<TaskCompletionSource>) this.pendingBinderTasks) {
            String serviceName = this.serviceName;
            RemoteException remoteException = new RemoteException(String.valueOf(serviceName).concat(" : Binder has died."));
            pendingBinderTask.trySetException(remoteException);
        }
        this.pendingBinderTasks.clear();
    }
}
