// Stands in for a library-internal intent extra holder (MultiCallbackListener.accept).
package parcel;

public class IntentExtra {
    public String key;
    public Object value;
}
