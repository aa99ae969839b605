/*
 * An immutable holder that passes one untyped controller reference to a callback, which must cast
 * it.
 */
package app.holders;

/** Carries the app-open ad controller to the full-screen callback of its ad. */
public final class AdHolder {
    public final Object controller;

    public AdHolder(Object controller) {
        this.controller = controller;
    }
}
