/*
 * Runs as an Action against a SqlDatabase passed in untyped; invoke returns the count of removed
 * rows from executeUpdateDelete.
 */
package queries;

import app.function.Action;
import app.sqlite.SqlStatement;
import app.sqlite.SqlDatabase;

/**
 * Deletes the rows with one path: kind 1 from facerecentimage, any other kind from recentimage.
 */
public final class PathDeleteQuery implements Action {
    public final String path;
    public final int kind;

    public PathDeleteQuery(String path, int kind) {
        this.path = path;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object o) {
        SqlStatement statement = ((SqlDatabase) o).compile(kind == 1
                ? "DELETE FROM facerecentimage WHERE path = ?" : "DELETE FROM recentimage WHERE path = ?");
        try {
            // A null path binds SQL NULL, which path = ? never matches, so nothing is deleted.
            if (path == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, path);
            }
            return statement.executeUpdateDelete();
        } finally {
            // Runs even when binding or execution throws, so the compiled statement is always
            // released.
            statement.statement.close();
        }
    }
}
