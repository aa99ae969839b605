/*
 * Immutable box around a single int, fixed when it is constructed.
 */
package app.flow;

public final class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
