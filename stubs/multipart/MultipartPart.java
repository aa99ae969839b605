// Stands in for OkHttp's MultipartBody.Part.createFormData (the same part as multipart.FilePart).
package multipart;

public final class MultipartPart extends FilePart {
    private MultipartPart(String name, String fileName, PartBody body) {
        super(name, fileName, body);
    }

    public static MultipartPart createFormData(String name, String fileName, PartBody body) {
        return new MultipartPart(name, fileName, body);
    }
}
