/*
 * Forwards bind and execute calls to one SQLiteStatement; the statement is public so that callers
 * such as InsertAdapter can close it.
 */
package app.sqlite;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled statement; index 1 is the first parameter.
 */
public final class SqlStatement {
    public final SQLiteStatement statement;

    public SqlStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    /**
     * Same as bindLong(1, value), for statements with a single parameter.
     */
    public void bindFirst(long value) {
        statement.bindLong(1, value);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    /**
     * Returns the row id of the inserted row, or -1 if the insert failed.
     */
    public long executeInsert() {
        return statement.executeInsert();
    }

    /**
     * Returns the number of rows changed by an UPDATE or DELETE.
     */
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
