// Stands in for Material's side-sheet settle runnable (UiTask kind 21).
package sheet;

public class SettleTask {
    public boolean posted;
    public Object behavior;
    public int targetState;

    /**
     * Only stores the state here; Material also posts its settle runnable.
     */
    public void continueSettling(int state) {
        targetState = state;
    }
}
