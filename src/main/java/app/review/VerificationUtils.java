/*
 * Provides one static ReviewLogger shared by all users of this class.
 */
package app.review;

public abstract class VerificationUtils {

    public static final ReviewLogger logger = new ReviewLogger("PhoneskyVerificationUtils");

    public VerificationUtils() {
    }
}
