/*
 * Reads the store's state and pairs it with the flag passed in, so a read that throws still gives
 * a result rather than an exception.
 */
package measurement.flow

class BooleanCatchLambda(
    private val store: VersionedStore,
    private val fallbackVersion: Int,
) : suspend (Boolean) -> Pair<StoreState, Boolean> {

    override suspend fun invoke(useSync: Boolean): Pair<StoreState, Boolean> {
        val state: StoreState = try {
            store.readState(useSync)
        } catch (e: Throwable) {
            // a failed read is reported as a state carrying the error
            val version = if (useSync) store.coordinator.version() else fallbackVersion
            ReadFailure(e, version)
        }
        return Pair(state, useSync)
    }
}
