// Stands in for a library-internal factory role: creates one session object.
package factory;

public interface SessionFactory {
    Object createSession();
}
