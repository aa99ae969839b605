// Stands in for ExoPlayer's ListenerSet.Event: one call on a listener.
package util;

public interface ListenerEvent {
    void invoke(Object listener);
}
