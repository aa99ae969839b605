// Stands in for Play Billing's check on each ProductDetailsParams of a billing flow.
package app.billing2;

import java.util.function.Consumer;

public final class ProductDetailsConsumer implements Consumer<Object> {
    @Override
    public void accept(Object params) {
        if (params == null) throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
    }
}
