/*
 * An empty interface that declares no methods.
 */
package app.touch;

public interface GestureCallback {
}
