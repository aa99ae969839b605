/*
 * A mutable holder; skus starts as an empty list and is public, so callers add to it directly.
 */
package purchases;

import java.util.ArrayList;
import java.util.List;

/** A purchase the billing handlers have seen, by the product ids it covers. */
public final class PendingPurchase {
    public List<String> skus = new ArrayList<>();
}
