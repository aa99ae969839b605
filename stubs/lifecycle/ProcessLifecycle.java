// Stands in for a library-internal start/stop/progress listener of a background process.
package lifecycle;

public interface ProcessLifecycle {
    void startProcessing(StartListener listener);

    void stopProcessing(StartListener listener);

    void onProgress(int progress);

    void onCancelled();
}
