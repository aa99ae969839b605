/*
 * Keeps an observer in the registry's observers collection only between the event that enters the
 * given state and the one that leaves it. The registry's runnable runs after each add or remove,
 * and ON_DESTROY removes the observer from the registry itself.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleStateObserver(
    val registry: ObserverRegistry,
    val state: Lifecycle.State,
    val observer: LifecycleObserver
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val addEvent: Lifecycle.Event?
        val removeEvent: Lifecycle.Event?
        // The events that move into and out of the given state, chosen by its ordinal
        when (state.ordinal) {
            2 -> {
                addEvent = Lifecycle.Event.ON_CREATE
                removeEvent = Lifecycle.Event.ON_DESTROY
            }

            3 -> {
                addEvent = Lifecycle.Event.ON_START
                removeEvent = Lifecycle.Event.ON_STOP
            }

            4 -> {
                addEvent = Lifecycle.Event.ON_RESUME
                removeEvent = Lifecycle.Event.ON_PAUSE
            }

            else -> {
                addEvent = null
                removeEvent = null
            }
        }
        val source = registry.runnable
        val stream = registry.observers
        // Branches are tried in order, so ON_DESTROY reaches removeObserver before removeEvent can
        // match it, even for CREATED; for states other than CREATED, STARTED and RESUMED both
        // events are null and only ON_DESTROY acts.
        when (event) {
            addEvent -> {
                stream.add(observer)
                source.run()
            }

            Lifecycle.Event.ON_DESTROY -> {
                registry.removeObserver(observer)
            }

            removeEvent -> {
                stream.remove(observer)
                source.run()
            }
        }
    }
}
