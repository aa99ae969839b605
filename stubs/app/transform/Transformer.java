// Stands in for a library-internal function interface (MultiCallbackListener.apply).
package app.transform;

public interface Transformer {
    Object apply(Object input);
}
