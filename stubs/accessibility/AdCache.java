// Stands in for a library-internal per-owner cache (API 26+ variant) that ProcessErrorHandler
// type 21 creates for itself.
package accessibility;

public class AdCache {
    public final Object owner;

    public AdCache(Object owner) {
        this.owner = owner;
    }
}
