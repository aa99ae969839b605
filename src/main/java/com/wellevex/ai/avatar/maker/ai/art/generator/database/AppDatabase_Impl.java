/*
 * Builds the SQLite store behind AppDatabase and hands out one data-access object per table. Its
 * helper creates both tables on first use and rebuilds them on any version change. The two DAO
 * instances are made once per database object and receive it, so callers always get the same
 * instance back.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.database.ArrayHolder;
import app.database.TaskWrapper;
import app.sqlite.SqlDatabase;

/**
 * SQLite-backed AppDatabase, schema version 2: recentimage and facerecentimage, each with an
 * autoincrement id and nullable path and date. An upgrade drops both tables and creates them again.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public final SQLiteOpenHelper helper;
    private final TaskWrapper photoDao = new TaskWrapper(this);
    private final ArrayHolder faceDao = new ArrayHolder(this);

    public AppDatabase_Impl(Context context, String name) {
        // Uses the application context so the helper does not keep an activity alive; version 2 is
        // compared with the file's stored version to choose onCreate or onUpgrade.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), name, null, 2) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // IF NOT EXISTS keeps this call harmless when onUpgrade calls it after tables were
                // already dropped.
                db.execSQL("CREATE TABLE IF NOT EXISTS `recentimage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `date` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `facerecentimage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `date` TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // An upgrade keeps no rows: every recent photo and face photo is lost, not
                // migrated.
                db.execSQL("DROP TABLE IF EXISTS `recentimage`");
                db.execSQL("DROP TABLE IF EXISTS `facerecentimage`");
                onCreate(db);
            }
        };
    }

    public SqlDatabase open() {
        // Each call wraps the helper's writable database; the first call is where the file is
        // created or upgraded.
        return new SqlDatabase(helper.getWritableDatabase());
    }

    @Override
    public TaskWrapper photoDao() {
        return photoDao;
    }

    @Override
    public ArrayHolder effectDao() {
        return faceDao;
    }
}
