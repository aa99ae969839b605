/*
 * Single-method interface for objects that supply an app.db Statement through getConnection.
 */
package app.flow;

import app.db.Statement;

public interface LottieController {
    Statement getConnection();
}
