// Stands in for Lottie's network FileExtension as newer Lottie has it (JSON, ZIP and GZIP; the
// served Lottie 6.1.0 lacks GZIP).
package app.tasks;

public enum CacheFileType {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String extension;

    CacheFileType(String extension) {
        this.extension = extension;
    }
}
