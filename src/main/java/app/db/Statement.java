/*
 * Closeable statement that runs a query with one string argument and returns a cursor.
 */
package app.db;

public interface Statement extends AutoCloseable {
    SqlCursor executeQuery(String param);
}
