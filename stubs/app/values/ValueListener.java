// Stands in for a library-internal value callback role of MultiCallbackListener.
package app.values;

public interface ValueListener {
}
