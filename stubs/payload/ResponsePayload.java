// Stands in for a library-internal reply payload type.
package payload;

public class ResponsePayload {
}
