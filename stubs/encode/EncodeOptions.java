// Stands in for Glide's Options handed to a resource encoder.
package encode;

public class EncodeOptions {
}
