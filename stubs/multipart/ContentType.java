// Stands in for OkHttp's MediaType.
package multipart;

import java.util.regex.Pattern;

public final class ContentType {
    public static final Pattern TYPE_PATTERN = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
    public final String value;

    private ContentType(String value) {
        this.value = value;
    }

    /** Returns null when the text is not a type/subtype. */
    public static ContentType get(String value) {
        // OkHttp's MediaType.get throws on malformed text; only MediaType.parse returns null.
        return value != null && TYPE_PATTERN.matcher(value).lookingAt() ? new ContentType(value) : null;
    }

    @Override
    public String toString() {
        return value;
    }
}
