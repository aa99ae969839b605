// Stands in for a library-internal package resolver.
package session;

import app.action.FeatureAdapterHolder;

public class PackageResolver {
    public static String packageOf(FeatureAdapterHolder holder) {
        return holder.packageName;
    }
}
