/*
 * Declares a closeable cursor that binds statement parameters, can be reset, steps through rows
 * with moveToNext and reads columns by index.
 */
package app.db;

public interface SqlCursor extends AutoCloseable {
    int getColumnCount();
    String getColumnName(int index);
    long getLong(int index);
    String getString(int index);
    boolean isNull(int index);
    void bindNull(int index);
    void bindString(int index, String value);
    void bindLong(long value);
    void reset();
    boolean moveToNext();
}
