// Stands in for a library-internal wrapper around an opened URL connection.
package connection;

import java.net.HttpURLConnection;

public class ConnectionWrapper {
    public final HttpURLConnection connection;

    public ConnectionWrapper(HttpURLConnection connection) {
        this.connection = connection;
    }
}
