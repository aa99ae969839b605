/*
 * Handle that unregisters one callback from its dispatcher, clears it as current if needed, and
 * runs its onCancel hook once before dropping it.
 */
package app.ui

class BackPressedHandle(
    val owner: BackDispatcher,
    val callback: BackCallback
) : OnBackPressedCallbackRegistry {
    override fun cancel() {
        val dispatcher = owner
        val callbacks = dispatcher.callbacks
        callbacks.remove(callback)
        if (dispatcher.currentCallback == callback) {
            dispatcher.currentCallback = null
        }
        callback.handles.remove(this)
        val onCancel = callback.onCancel
        onCancel?.invoke()
        callback.onCancel = null
    }
}
