// Stands in for Glide's GIF frame source: the encoded GIF bytes.
package gif;

import java.nio.ByteBuffer;

public class GifSource {
    public static class Data {
        public ByteBuffer buffer;
    }

    public Data data = new Data();
}
