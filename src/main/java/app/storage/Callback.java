/*
 * Receives a numeric message code along with a serializable payload.
 */
package app.storage;

import java.io.Serializable;

public interface Callback {
    void onMessage(int code, Serializable payload);
}
