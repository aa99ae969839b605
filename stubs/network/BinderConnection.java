// Stands in for a library-internal connection role that maps a reply payload to a value.
package network;

public interface BinderConnection {
    Object getOptionalValue(Object body);
}
