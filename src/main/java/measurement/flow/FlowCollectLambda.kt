package measurement.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.conflate

class FlowCollectLambda(
    private val store: VersionedStore,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // wait until the store is initialized before listening for updates
        store.initializer.completion.await()
        // Conflation keeps only the newest pending update when the collector falls behind.
        store.coordinator.updates.conflate().collect(UpdateCollector(store, 1))
    }
}
