/*
 * Forwards calls to SQLiteDatabase: compile() wraps a compiled statement in SqlStatement, execSql
 * runs SQL that returns nothing, and query returns a Cursor that the caller must close.
 */
package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The app's handle on its SQLite database; statements take their values as bound parameters.
 */
public final class SqlDatabase {
    public final SQLiteDatabase db;

    public SqlDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    public SqlStatement compile(String sql) {
        return new SqlStatement(db.compileStatement(sql));
    }

    public void execSql(String sql) {
        db.execSQL(sql);
    }

    public Cursor query(String sql, String... args) {
        // Each entry of args replaces one ? placeholder, in order, as a string.
        return db.rawQuery(sql, args);
    }
}
