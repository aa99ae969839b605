// Stands in for a library-internal task record that ProcessErrorHandler's lookups return (always null).
package accessibility;

public class BinderDeathRecipient {
}
