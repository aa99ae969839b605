// Stands in for Room's RoomSQLiteQuery (not served): SQL text and its 1-based bound arguments,
// with one type code per slot (1 long, 2 double, 3 string, 4 blob, 5 null).
package query;

public class BoundQuery {
    public String sql;
    public int[] bindingTypes;
    public long[] longValues;
    public double[] doubleValues;
    public String[] stringValues;
    public byte[][] blobValues;
}
