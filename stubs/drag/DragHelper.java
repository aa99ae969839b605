// Stands in for the side sheet's drag helper (UiTask kind 21).
package drag;

public class DragHelper {
    public boolean settling;

    public boolean shouldContinueSettling() {
        return settling;
    }
}
