// Stands in for JavaCV's FrameGrabber.Exception (JavaCV, not served).
package app.codec;

public class GrabException extends Exception {
    public GrabException(String message) {
        super(message);
    }
}
