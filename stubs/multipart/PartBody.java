// Stands in for OkHttp's RequestBody: a content type and the bytes to send.
package multipart;

import java.io.IOException;

public abstract class PartBody {
    public abstract ContentType contentType();

    public abstract byte[] bytes() throws IOException;
}
