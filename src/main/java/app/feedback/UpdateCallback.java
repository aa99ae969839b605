/*
 * Single-method callback that AppUtils keeps in its static callback field.
 */
package app.feedback;

public interface UpdateCallback {
    void onUpdate();
}
