// Stands in for a library-internal "started" callback.
package lifecycle;

public interface StartListener {
    void onStart();
}
