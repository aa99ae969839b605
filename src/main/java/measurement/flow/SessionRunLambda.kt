package measurement.flow

import app.db.StatementFactory

/**
 * Two suspend bodies in one class: kind 0 calls [VersionedStore.handleFlowCompletion]
 * and ignores its arguments, any other kind runs the [StatementFactory] it receives.
 */
class SessionRunLambda : suspend (Any?, Any?) -> Any? {
    /**
     * Set by the constructor, 0 when a store is given and 1 otherwise; it alone picks the branch
     * in invoke.
     */
    private val kind: Int
    private val store: VersionedStore?

    constructor() {
        kind = 1
        store = null
    }

    constructor(store: VersionedStore) {
        kind = 0
        this.store = store
    }

    override suspend fun invoke(receiver: Any?, argument: Any?): Any? {
        return when (kind) {
            0 -> {
                (store as VersionedStore).handleFlowCompletion()
                // Kind 0 always yields Unit, whatever the handler does.
                Unit
            }
            else -> (receiver as StatementFactory).execute()
        }
    }
}
