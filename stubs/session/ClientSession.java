// Stands in for a library-internal client session made from a source and a token.
package session;

import com.google.common.reflect.CON_2;

import source.SessionSource;

public class ClientSession {
    public final SessionSource source;
    public final CON_2 token;

    public ClientSession(SessionSource source, CON_2 token) {
        this.source = source;
        this.token = token;
    }
}
