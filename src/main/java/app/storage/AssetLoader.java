/*
 * Each constructor fills the loader with a different setup. The first keeps an executor, a
 * callback and a byte table chosen by API level. The second keeps a Handler and creates device,
 * callback and settings listeners according to SDK level. dispatchChange forwards a new AudioState
 * down to the active session, and post queues an OpenTask on the executor. The untyped fields are
 * cast according to which constructor filled them.
 */
package app.storage;

import app.action.ActionDispatcher;
import app.action.PlayerStateMonitor;
import app.action.SessionHolder;
import app.audio.AudioDeviceListener;
import app.audio.AudioState;
import app.audio.ConfigHost;
import app.audio.SettingObserver;
import app.audio.SplashHolder;
import app.database.ConfigResultHandler;
import app.session.Session;
import app.support.DeviceCallback;
import app.ui.OpenTask;
import app.view.IndexMath;
import app.view.Preconditions;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetLoader {
    public final Object signature;
    public final Object handlerHolder;
    public final Object callback;
    public final Object executor;
    public final Object observer;
    /**
     * The last AudioState accepted by dispatchChange. A repeat of it is dropped.
     */
    public Object pending;
    /**
     * While this is false, dispatchChange ignores every change.
     */
    public boolean listening;

    public AssetLoader(AssetManager assets, Executor executor, Callback callback, String prefix, File cacheDir) {
        this.listening = false;
        this.executor = executor;
        this.callback = callback;
        this.observer = prefix;
        this.handlerHolder = cacheDir;

        // Pick the byte table matching the API level; unknown levels get none
        int version = Build.VERSION.SDK_INT;
        // Levels 24 and 25 share one table, levels 28 through 30 share another, and every level
        // from 31 up uses a single table.
        byte[] result;
        if (version >= 31) {
            result = SignatureTable.SIG_31;
        } else {
            switch (version) {
                case 24:
                case 25:
                    result = SignatureTable.SIG_24;
                    break;
                case 26:
                    result = SignatureTable.SIG_26;
                    break;
                case 27:
                    result = SignatureTable.SIG_27;
                    break;
                case 28:
                case 29:
                case 30:
                    result = SignatureTable.SIG_28;
                    break;
                default:
                    result = null;
                    break;
            }
        }
        this.signature = result;
    }

    public AssetLoader(FragmentActivity activity, ActionDispatcher callback) {
        this.executor = activity.getApplicationContext();
        this.callback = callback;
        // A thread without a looper returns null, so the handler falls back to the main thread.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        this.signature = new Handler(looper, null);
        // The device listener is created only from API 23, and the device callback on the next
        // line only from API 21. On older levels each field stays null.
        this.lookup = IndexMath.SDK_INT >= 23 ? new AudioDeviceListener(this) : null;
        this.handlerHolder = IndexMath.SDK_INT >= 21 ? new DeviceCallback(this, 1) : null;
        AudioState baseAudioState = AudioState.DEFAULT;
        // The global setting is looked up only from API 17 and only on two particular
        // manufacturers. Elsewhere the URI is null and no observer is created.
        Uri externalAudioSurroundUri = IndexMath.SDK_INT >= 17 && ("Amazon".equals(IndexMath.MANUFACTURER) || "Xiaomi".equals(IndexMath.MANUFACTURER)) ? Settings.Global.getUriFor("external_surround_sound_enabled") : null;
        // The observer posts through the handler held in signature and uses the content resolver
        // of the application context held in executor.
        this.observer = externalAudioSurroundUri != null ? new SettingObserver(this, (Handler) this.signature, ((Context) this.executor).getContentResolver(), externalAudioSurroundUri) : null;
    }

    /**
     * Walks from the callback to its ConfigHost and then to the session. It stops at the first
     * step where the state is unchanged or a link is null. Only a ready session with a monitor
     * receives onSelect(26).
     */
    public static void dispatchChange(AssetLoader loader, AudioState baseAudioState) {
        if (!loader.listening || baseAudioState.equals(loader.pending)) {
            return;
        }
        loader.pending = baseAudioState;
        ConfigHost configHost = (ConfigHost) ((ActionDispatcher) loader.callback).target;
        // The ConfigHost may only be touched on its own thread, so the thread is checked before
        // its state is read or changed.
        Preconditions.checkState(configHost.thread == Looper.myLooper());
        if (baseAudioState.equals(configHost.current())) {
            return;
        }
        configHost.pending = baseAudioState;
        ConfigResultHandler configResultHandler = configHost.config;
        if (configResultHandler == null) {
            return;
        }
        SessionHolder holder = (SplashHolder) configResultHandler.target;
        Session session;
        // Each field is read under its owner's lock, and that lock is released before the next
        // step.
        synchronized (holder.lock) {
            session = holder.session;
        }
        if (session == null) {
            return;
        }
        boolean ready;
        synchronized (session.lock) {
            ready = session.state.ready;
        }
        if (ready) {
            PlayerStateMonitor playerStateMonitor = session.monitor;
            if (playerStateMonitor != null) {
                playerStateMonitor.dispatcher.onSelect(26);
            }
        }
    }

    /**
     * Returns null instead of throwing when the named asset cannot be opened as a file descriptor.
     * Any other IOException is passed to the caller.
     */
    public FileInputStream openAssetStream(AssetManager assetManager, String name) throws IOException {
        try {
            return assetManager.openFd(name).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message != null) {
                message.contains("compressed");
            }
            return null;
        }
    }

    /**
     * This requires the constructor that stored an Executor. The activity constructor stores a
     * Context in that field, so the cast would fail.
     */
    public void post(int i, Serializable serializable) {
        OpenTask openTask = new OpenTask(this, i, serializable, 3);
        ((Executor) this.executor).execute(openTask);
    }

    public Object lookup;
}
