// Stands in for a library-internal record type (ActionDispatcher.apply kind 22).
package records;

public class DataRecord {
}
