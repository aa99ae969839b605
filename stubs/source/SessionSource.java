// Stands in for a library-internal session source.
package source;

public class SessionSource {
}
