/*
 * Value object for one facerecentimage row, with a toString listing id, path and date.
 */
package app.database;

import app.util.TextUtil;

public final class FaceRecentImage {

    /**
     * Left at 0 until set; ImageInsertAdapter binds it through nullif(?, 0), so 0 lets SQLite
     * assign the id.
     */
    public int id;

    public final String path;

    public final String date;

    public FaceRecentImage(String path, String date) {
        this.path = path;
        this.date = date;
    }

    @Override
    public final String toString() {
        return TextUtil.concat(new StringBuilder("FaceRecentImages{id=").append(id).append(", path='").append(path)
                .append("', date='"), date, "'}");
    }
}
