// Stands in for JavaCV's FrameRecorder.Exception (JavaCV, not served).
package app.codec;

public class RecordException extends Exception {
    public RecordException(String message, Throwable cause) {
        super(message, cause);
    }
}
