// Stands in for WorkManager's WorkSpec column-name constant.
package app.constants;

public final class ColumnNames {
    public static final String storageNotLowColumn = "requires_storage_not_low";

    private ColumnNames() {
    }
}
