// Stands in for a library-internal request step that yields a result.
package scheduler;

public interface RequestTask {
    RequestResult execute();
}
