/*
 * Overrides styleWindow to pass the window's layout attributes to
 * LottieController.updateAttributes.
 */
package app.ui

import android.view.Window

open class WindowAttributesStyler : SystemBarStyler() {
    override fun styleWindow(window: Window) {
        LottieController.updateAttributes(window.attributes)
    }
}
