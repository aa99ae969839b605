// Stands in for a library-internal request result (HandlerCallbackDispatcher default branch).
package scheduler;

public class RequestResult {
    public Object value;
}
