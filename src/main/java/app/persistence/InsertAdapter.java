/*
 * Single-row insert template: insert() compiles the subclass's SQL, lets bind() fill the
 * placeholders, and returns the new row id from executeInsert, which SQLiteStatement reports as -1
 * when the insert fails.
 */
package app.persistence;

import app.sqlite.SqlDatabase;
import app.sqlite.SqlStatement;

/**
 * Inserts one entity: the subclass gives the INSERT with placeholders and binds the entity's values.
 */
public abstract class InsertAdapter {
    public abstract String createQuery();

    public abstract void bind(SqlStatement statement, Object entity);

    public final long insert(SqlDatabase db, Object entity) {
        SqlStatement statement = db.compile(createQuery());
        try {
            bind(statement, entity);
            return statement.executeInsert();
        } finally {
            // A fresh statement is compiled on every call, and finally closes it even when bind or
            // the insert throws.
            statement.statement.close();
        }
    }
}
