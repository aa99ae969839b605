/*
 * The int is passed through unchanged; its meaning is set by the caller.
 */
package selection;

/** Hears the index (or value) the user picked, e.g. a ratio row or a star rating. */
public interface ItemSelectListener {
    void onSelect(int b);
}
