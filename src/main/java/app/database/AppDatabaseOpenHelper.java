/*
 * Defines and checks the database's two image-history tables. if_ creates recentimage and
 * facerecentimage, each with an autoincrement id plus text path and date columns, and also creates
 * room_master_table holding one identity row. new_ drops the two image tables. switch_ compares
 * each table as found in the database against a hand-built expected description and reports the
 * first mismatch. public_ forwards the open database to the AppDatabase_Impl passed in, and
 * static_ runs DatabaseUtil.preMigrate.
 */
package app.database;

import androidx.recyclerview.widget.NUL_2;

import app.dbutil.DatabaseUtil;
import app.inspect.SchemaReader;
import app.schema.ColumnSchema;
import app.schema.TableSchema;
import app.sqlite.SqlDatabase;
import app.validation.SchemaCheckResult;

import com.wellevex.ai.avatar.maker.ai.art.generator.database.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabaseOpenHelper extends NUL_2 {

    /**
     * Kept so public_ can hand each opened database back to it.
     */
    public final AppDatabase_Impl database;

    public AppDatabaseOpenHelper(final AppDatabase_Impl database) {
        super(2, "9aeb3c8fe2f275d025f2c5ae8c7038c9", "ed09b1996303d92537da99f9efd4c6d1");
        this.database = database;
    }

    @Override
    public final void if_(final SqlDatabase db) {
        com.google.common.reflect.auX_2.goto_(db, "CREATE TABLE IF NOT EXISTS `recentimage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `date` TEXT)");
        com.google.common.reflect.auX_2.goto_(db, "CREATE TABLE IF NOT EXISTS `facerecentimage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `date` TEXT)");
        com.google.common.reflect.auX_2.goto_(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 means running if_ again overwrites the single
        // identity row instead of adding a second one; the hash written is the same string passed
        // to super in the constructor.
        com.google.common.reflect.auX_2.goto_(db, "INSERT OR REPLACE INTO room_master_table (" + "id,identity_hash" + ") VALUES(" + 42 + ", '" + "9aeb3c8fe2f275d025f2c5ae8c7038c9" + "')");
    }

    @Override
    public final void native_(final SqlDatabase db) {
    }

    @Override
    public final void new_(final SqlDatabase db) {
        // Only the two image tables are dropped; room_master_table is left in place.
        com.google.common.reflect.auX_2.goto_(db, "DROP TABLE IF EXISTS `recentimage`");
        com.google.common.reflect.auX_2.goto_(db, "DROP TABLE IF EXISTS `facerecentimage`");
    }

    @Override
    public final void public_(final SqlDatabase db) {
        this.database.handleOpen(db);
    }

    @Override
    public final void return_(final SqlDatabase db) {
    }

    @Override
    public final void static_(final SqlDatabase db) {
        DatabaseUtil.preMigrate(db);
    }

    @Override
    public final SchemaCheckResult switch_(final SqlDatabase db) {
        // These expected columns mirror the CREATE TABLE for recentimage in if_; id is the only
        // entry with a first argument of 1 and a true flag, and it is also the only column
        // declared PRIMARY KEY NOT NULL.
        final HashMap hashMap = new HashMap(3);
        hashMap.put("id", new ColumnSchema(1, "id", "INTEGER", null, true, 1));
        hashMap.put("path", new ColumnSchema(0, "path", "TEXT", null, false, 1));
        hashMap.put("date", new ColumnSchema(0, "date", "TEXT", null, false, 1));
        final TableSchema expectedRecent = new TableSchema("recentimage", hashMap, new HashSet(0), new HashSet(0));
        final TableSchema foundRecent = SchemaReader.read(db, "recentimage");
        // recentimage is checked first, so when it differs the result carries only its own
        // expected and found descriptions, and facerecentimage is never read.
        if (!expectedRecent.equals(foundRecent)) {
            return new SchemaCheckResult(false, "recentimage(com.wellevex.ai.avatar.maker.ai.art.generator.database.RecentImageDetail).\n Expected:\n" + expectedRecent + "\n Found:\n" + foundRecent);
        }
        final HashMap hashMap2 = new HashMap(3);
        hashMap2.put("id", new ColumnSchema(1, "id", "INTEGER", null, true, 1));
        hashMap2.put("path", new ColumnSchema(0, "path", "TEXT", null, false, 1));
        hashMap2.put("date", new ColumnSchema(0, "date", "TEXT", null, false, 1));
        final TableSchema expectedFace = new TableSchema("facerecentimage", hashMap2, new HashSet(0), new HashSet(0));
        final TableSchema foundFace = SchemaReader.read(db, "facerecentimage");
        // Success is returned only when both tables match their expected descriptions.
        if (expectedFace.equals(foundFace)) {
            return new SchemaCheckResult(true, null);
        }
        return new SchemaCheckResult(false, "facerecentimage(com.wellevex.ai.avatar.maker.ai.art.generator.database.FaceRecentImages).\n Expected:\n" + expectedFace + "\n Found:\n" + foundFace);
    }
}
