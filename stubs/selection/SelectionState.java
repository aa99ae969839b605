// Stands in for a library-internal selection state: the selected position.
package selection;

public class SelectionState {
    public final int mode;
    public int selected = -1;

    public SelectionState(int mode) {
        this.mode = mode;
    }

    public void select(int position) {
        selected = position;
    }
}
