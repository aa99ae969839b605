/*
 * Opens the database and runs the action against it. The action runs either directly or inside a
 * transaction that commits only if the action returns without throwing.
 */
package dbutil;

import android.database.sqlite.SQLiteDatabase;

import app.function.Action;
import app.sqlite.SqlDatabase;

import com.wellevex.ai.avatar.maker.ai.art.generator.database.AppDatabase_Impl;

/**
 * Runs one database action and returns its result; inTransaction wraps it in a transaction.
 */
public final class AdLogger {
    private AdLogger() {
    }

    public static Object query(AppDatabase_Impl database, boolean readOnly, boolean inTransaction, Action action) {
        SqlDatabase db = database.open();
        if (!inTransaction) {
            return action.invoke(db);
        }
        SQLiteDatabase sql = db.db;
        sql.beginTransaction();
        try {
            Object result = action.invoke(db);
            // This line is reached only after invoke returns, so an exception skips it, and
            // endTransaction in the finally block then rolls the work back.
            sql.setTransactionSuccessful();
            return result;
        } finally {
            sql.endTransaction();
        }
    }
}
