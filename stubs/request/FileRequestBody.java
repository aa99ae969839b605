// Stands in for OkHttp's File.asRequestBody(MediaType): the file's bytes, read when sent.
package request;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import multipart.ContentType;
import multipart.PartBody;

public final class FileRequestBody extends PartBody {
    public final ContentType type;
    public final File file;
    public final int kind;

    public FileRequestBody(ContentType type, File file, int kind) {
        this.type = type;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public ContentType contentType() {
        return type;
    }

    @Override
    public byte[] bytes() throws IOException {
        // Reads the whole file at once; OkHttp's file body streams it.
        return Files.readAllBytes(file.toPath());
    }
}
