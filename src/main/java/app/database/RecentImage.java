/*
 * Value object for one recentimage row; id stays 0 until set.
 */
package app.database;

public final class RecentImage {

    public int id;

    public final String path;

    public final String date;

    public RecentImage(String path, String date) {
        this.path = path;
        this.date = date;
    }
}
