/*
 * Builds the insert statement and binds one row for one of the two image tables, chosen by
 * tableKind. 0 targets facerecentimage with a FaceRecentImage, and any other value targets
 * recentimage with a RecentImage.
 */
package app.database;

import app.persistence.InsertAdapter;
import app.sqlite.SqlStatement;

public final class ImageInsertAdapter extends InsertAdapter {

    public final int tableKind;

    public ImageInsertAdapter(final int tableKind) {
        this.tableKind = tableKind;
    }

    @Override
    public final String createQuery() {
        if (tableKind != 0) {
            // nullif(?, 0) turns an id of 0 into NULL, so an object with id 0 gets the next
            // AUTOINCREMENT value while a nonzero id is stored as given; OR ABORT makes a
            // duplicate id fail the statement.
            return "INSERT OR ABORT INTO `recentimage` (`id`,`path`,`date`) VALUES (nullif(?, 0),?,?)";
        }
        return "INSERT OR ABORT INTO `facerecentimage` (`id`,`path`,`date`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public final void bind(final SqlStatement statement, final Object o) {
        // The object passed in must match tableKind, or the cast throws ClassCastException.
        if (tableKind != 0) {
            final RecentImage recentImage = (RecentImage) o;
            statement.bindFirst(recentImage.id);
            // A null path or date is stored as SQL NULL through bindNull.
            if (recentImage.path == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, recentImage.path);
            }
            if (recentImage.date == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, recentImage.date);
            }
        } else {
            final FaceRecentImage faceRecentImage = (FaceRecentImage) o;
            statement.bindFirst(faceRecentImage.id);
            if (faceRecentImage.path == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, faceRecentImage.path);
            }
            if (faceRecentImage.date == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, faceRecentImage.date);
            }
        }
    }
}
