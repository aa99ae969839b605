/*
 * Abstract type with no members, usable only as a common supertype.
 */
package app.wrapper;

public abstract class BaseHolder {
}
