/*
 * Wraps an IOException in an unchecked exception and keeps it as the superclass cause and in two
 * fields.
 */
package app.net;

import java.io.IOException;

public final class IoRuntimeException extends RuntimeException {

    public final IOException cause;
    public IOException error;

    public IoRuntimeException(IOException exception) {
        super(exception);
        this.cause = exception;
        this.error = exception;
    }
}
