/*
 * Turns SQL text into a prepared Statement.
 */
package app.db;

public interface StatementFactory {
    Statement prepare(String sql);
}
