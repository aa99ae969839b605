// Stands in for a library-internal listener role of PlayerCallback that declares no members here.
package app.remote;

public interface ResponseListener {
}
