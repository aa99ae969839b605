/*
 * A predicate over billing entries that rejects every input.
 */
package app.billing2;

import java.util.function.Predicate;

public final class RejectAllPredicate implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // The cast throws ClassCastException for anything that is not a BillingEntry.
        BillingEntry entry = (BillingEntry) obj;
        return false;
    }
}
