// Stands in for OkHttp's RequestBody.create(String, MediaType).
package multipart;

import java.nio.charset.StandardCharsets;

public final class RequestBodyFactory {
    private RequestBodyFactory() {
    }

    public static PartBody create(String content, ContentType type) {
        // Always UTF-8; OkHttp honours the type's charset or adds one.
        byte[] data = content.getBytes(StandardCharsets.UTF_8);
        return new PartBody() {
            @Override
            public ContentType contentType() {
                return type;
            }

            @Override
            public byte[] bytes() {
                return data;
            }
        };
    }
}
