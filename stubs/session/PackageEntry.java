// Stands in for a library-internal package entry.
package session;

public class PackageEntry {
    public String packageName;

    public boolean matches(Object holder, boolean strict) {
        return true;
    }
}
