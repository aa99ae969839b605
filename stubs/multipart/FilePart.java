// Stands in for OkHttp's MultipartBody.Part: a form-data part with its own name and file name.
package multipart;

public class FilePart {
    public final String name;
    public final String fileName;
    public final PartBody body;

    public FilePart(String name, String fileName, PartBody body) {
        this.name = name;
        this.fileName = fileName;
        this.body = body;
    }
}
