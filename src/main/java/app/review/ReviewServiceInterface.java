/*
 * Marker type for binder-backed service handles; adds nothing to IInterface.
 */
package app.review;

import android.os.IInterface;

public interface ReviewServiceInterface extends IInterface {
}
