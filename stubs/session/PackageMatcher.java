// Stands in for a library-internal package predicate.
package session;

public interface PackageMatcher {
    int matchesPackage(Object o);
}
