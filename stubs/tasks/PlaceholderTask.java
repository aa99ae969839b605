// Stands in for a library-internal finished-request placeholder: executing it yields an empty
// result.
package tasks;

import scheduler.RequestResult;
import scheduler.RequestTask;

public class PlaceholderTask implements RequestTask {
    public final int kind;

    public PlaceholderTask(int kind) {
        this.kind = kind;
    }

    @Override
    public RequestResult execute() {
        return new RequestResult();
    }
}
