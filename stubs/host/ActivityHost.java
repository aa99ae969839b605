// Stands in for a library-internal activity host (UiTask kind 2): sends a message to its
// container and starts its controller.
package host;

public class ActivityHost {
    public interface Controller {
        void start();
    }

    public Object container;
    public Controller controller;

    public Object getContainer() {
        return container;
    }

    public void send(Object container, int what, Object action) {
    }
}
