// Stands in for Room's TableInfo.Index (non-unique).
package app.schema;

import java.util.List;
import java.util.Objects;

public final class TableIndex {
    public final String name;
    public final List<String> columns;

    public TableIndex(String name, List<String> columns) {
        this.name = name;
        this.columns = columns;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TableIndex && name.equals(((TableIndex) o).name) && columns.equals(((TableIndex) o).columns);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns);
    }

    @Override
    public String toString() {
        return "Index{name='" + name + "', columns=" + columns + "}";
    }
}
