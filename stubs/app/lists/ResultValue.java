// Stands in for the list factory Play Billing uses for a flow's product list (ImmutableList.of).
package app.lists;

import java.util.Collections;
import java.util.List;

public final class ResultValue {
    private ResultValue() {}

    public static <E> List<E> queryProductDetails(E params) {
        // A null params gives a one-element list holding null here, whereas Guava's
        // ImmutableList.of throws NullPointerException for a null element.
        return Collections.singletonList(params);
    }
}
