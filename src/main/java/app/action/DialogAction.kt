/*
 * Stores an int and two objects and reuses them across three callback interfaces, so each field's
 * meaning depends on the constructor used. The scheduler constructor serves call, the position
 * constructor serves invoke, and the callback-manager constructor serves handleResult; a
 * mismatched method fails at its casts.
 */
package app.action

import android.util.Pair

import com.facebook.CallbackManager
import com.facebook.internal.DialogPresenter

import callables.ValueTask
import queue.WorkItem
import result.ResultCallback
import util.ListenerEvent
import worker.WorkScheduler

class DialogAction : ListenerEvent, ResultCallback, ValueTask {
    // selects which callback body runs for the stored values
    val kind: Int
    val target: Any?
    val extra: Any?

    override fun call(): Any? {
        // The stored kind is passed on one higher, so kind 2 schedules the item with 3.
        val i = kind + 1
        (target as WorkScheduler).dispatcher.schedule(extra as WorkItem, i, false)
        return null
    }

    override fun invoke(o: Any?) {
        (o as PlayerListener).onPositionChanged(kind, target as PlayerPosition, extra as PlayerPosition)
    }

    override fun handleResult(obj: Any?) {
        val ref = extra as kotlin.jvm.internal.nUl_2
        val pair = obj as Pair<*, *>
        DialogPresenter.if_(target as CallbackManager, kind, ref, pair)
    }

    constructor(i: Int, oldPosition: PlayerPosition, newPosition: PlayerPosition) {
        this.kind = i
        this.target = oldPosition
        this.extra = newPosition
    }

    constructor(callbackManager: CallbackManager, i: Int, ref: kotlin.jvm.internal.nUl_2) {
        this.target = callbackManager
        this.kind = i
        this.extra = ref
    }

    constructor(scheduler: WorkScheduler, item: WorkItem, i: Int) {
        this.target = scheduler
        this.extra = item
        this.kind = i
    }
}
