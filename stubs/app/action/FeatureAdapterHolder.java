// Stands in for a library-internal package holder matched by ActionDispatcher.matchesPackage.
package app.action;

public class FeatureAdapterHolder {
    public String packageName;
}
