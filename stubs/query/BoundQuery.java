// Stands in for the Room query holder that ProcessErrorHandler's merged Room branch reads: SQL
// text and its 1-based bound arguments, one type code per slot (1 long, 2 double, 3 string, 4 blob, 5 null).

package query;

public class BoundQuery {
    public String sql;
    public int[] bindingTypes;
    public long[] longValues;
    public double[] doubleValues;
    public String[] stringValues;
    public byte[][] blobValues;
}
