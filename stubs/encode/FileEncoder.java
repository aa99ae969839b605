// Stands in for Glide's ResourceEncoder: writes a decoded resource to a cache file.
package encode;

import java.io.File;

public interface FileEncoder {
    int getPriority(EncodeOptions options);

    boolean onDataReady(Object data, File file, EncodeOptions options);
}
