// Stands in for a library-internal pending request (HandlerCallbackDispatcher default branch): its
// task, its token and whether it is done or pending.
package scheduler;

public class RequestItem {
    public boolean done;
    public boolean pending;
    public RequestTask task;
    public Object token;
}
