// Stands in for a library-internal per-owner cache (pre-API 26 variant) that ProcessErrorHandler
// type 21 creates for itself.
package accessibility;

public class LegacyAdCache {
    public final Object owner;

    public LegacyAdCache(Object owner) {
        this.owner = owner;
    }
}
