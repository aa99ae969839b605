/*
 * Closeable connection contract: begin, mark successful and end transactions; prepare statements;
 * run cursor queries described by a SqlExecutor; execute SQL; and report open, read-only and
 * in-transaction state.
 */
package com.zalneren;

import app.sqlite.SqlStatement;

import android.database.Cursor;

import java.io.Closeable;

public interface SqliteConnection extends Closeable {
    void beginTransaction();

    SqlStatement prepareStatement(String sql);

    void endTransaction();

    boolean isReadOnly();

    boolean isOpen();

    void executeSql(Object[] args);

    void setTransactionSuccessful();

    boolean inTransaction();

    void reset();

    void clearCache();

    Cursor rawQuery(SqlExecutor sql);

    void executeStatement(String sql);
}
