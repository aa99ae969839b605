// Stands in for a library-internal consumer (MultiCallbackListener.accept).
package parcel;

public interface ExtraConsumer {
    void accept(Object input);
}
