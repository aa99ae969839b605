// Stands in for a library-internal record value (MultiCallbackListener.apply type 22).
package app.records;

public class RecordValue {
}
