// Stands in for a library-internal role interface that ProcessErrorHandler implements; it
// declares no member the app calls.
package accessibility;

public interface WindowStyleHelper {
}
