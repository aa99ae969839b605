/*
 * Reads the store's current value and returns it with its hash code and a version.
 */
package measurement.flow

class BooleanResultLambda(
    private val store: VersionedStore,
    private val fallbackVersion: Int,
) : suspend (Boolean) -> VersionedData {

    override suspend fun invoke(useSync: Boolean): VersionedData {
        val value = store.readValue()
        // With useSync true the coordinator gives the version; otherwise it is the fallback fixed
        // at construction.
        val version = if (useSync) store.coordinator.version() else fallbackVersion
        // A null value gets 0 in place of its hash code.
        return VersionedData(value?.hashCode() ?: 0, version, value)
    }
}
