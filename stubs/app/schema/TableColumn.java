// Stands in for Room's TableInfo.Column.
package app.schema;

import java.util.Objects;

public final class TableColumn {
    public final int primaryKeyPosition;
    public final String name;
    public final String type;
    public final String defaultValue;
    public final boolean notNull;
    public final int createdFrom;

    public TableColumn(int primaryKeyPosition, String name, String type, String defaultValue, boolean notNull, int createdFrom) {
        this.primaryKeyPosition = primaryKeyPosition;
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
        this.notNull = notNull;
        this.createdFrom = createdFrom;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TableColumn)) return false;
        TableColumn c = (TableColumn) o;
        // Types match here only as case-insensitive text, and default values are never compared.
        // Room compares type affinity instead, so INT and INTEGER match there but not here.
        return primaryKeyPosition == c.primaryKeyPosition && notNull == c.notNull && name.equals(c.name)
                && type.equalsIgnoreCase(c.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, type.toUpperCase(), notNull, primaryKeyPosition);
    }

    @Override
    public String toString() {
        return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull + ", primaryKeyPosition=" + primaryKeyPosition + "}";
    }
}
