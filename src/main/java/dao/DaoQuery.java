/*
 * Database action that reads every row of one of two recent-image tables into a list of row
 * objects. Kind 4 selects the face table and FaceRecentImage rows; any other kind selects the
 * general table and RecentImage rows. It expects the invoke argument to be a SqlDatabase.
 */
package dao;

import android.database.Cursor;

import app.database.FaceRecentImage;
import app.database.RecentImage;
import app.function.Action;
import app.sqlite.SqlDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a whole recent table in insertion order: kind 4 facerecentimage, any other kind recentimage.
 */
public final class DaoQuery implements Action {
    public final int kind;

    public DaoQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object o) {
        List<Object> list = new ArrayList<>();
        Cursor c = ((SqlDatabase) o).query(kind == 4 ? "SELECT * FROM facerecentimage" : "SELECT * FROM recentimage");
        try {
            while (c.moveToNext()) {
                // getColumnIndexOrThrow throws when a column is absent, so a table lacking path,
                // date or id fails the whole read.
                String path = c.getString(c.getColumnIndexOrThrow("path"));
                String date = c.getString(c.getColumnIndexOrThrow("date"));
                int id = c.getInt(c.getColumnIndexOrThrow("id"));
                if (kind == 4) {
                    FaceRecentImage row = new FaceRecentImage(path, date);
                    // The id is set after construction because the constructors take only path and
                    // date.
                    row.id = id;
                    list.add(row);
                } else {
                    RecentImage row = new RecentImage(path, date);
                    row.id = id;
                    list.add(row);
                }
            }
        } finally {
            // The cursor is closed even when reading a row throws.
            c.close();
        }
        // An empty table gives an empty list, never null.
        return list;
    }
}
