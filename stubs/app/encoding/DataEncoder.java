// Stands in for Glide's Encoder (StreamEncoder): writes data to a cache file.
package app.encoding;

import java.io.File;

public interface DataEncoder {
    boolean writeStreamToFile(Object data, File file, EncodeOptions options);
}
