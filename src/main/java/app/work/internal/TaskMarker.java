/*
 * Declares an interface with no methods, usable as a marker type.
 */
package app.work.internal;

public interface TaskMarker {}
