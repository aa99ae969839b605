// Stands in for the Room migration that ProcessErrorHandler's merged Room branch adds: the database versions it migrates from and to.
package migration;

/**
 * Has no migrate method, unlike Room's abstract Migration.
 */
public class SchemaMigration {
    public final int startVersion;
    public final int endVersion;

    public SchemaMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }
}
