// Stands in for a library-internal holder of a session's source and token.
package R;

public class ResultHolder {
    public Object source;
    public Object token;
}
