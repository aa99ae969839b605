// Stands in for a library-internal host action code (UiTask kind 2).
package host;

public class ActivityAction {
    public final int kind;

    public ActivityAction(int kind) {
        this.kind = kind;
    }
}
