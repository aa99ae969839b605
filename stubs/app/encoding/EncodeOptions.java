// Stands in for Glide's Options handed to an encoder.
package app.encoding;

public class EncodeOptions {
}
