/*
 * Styles the status and navigation bars by laying the window out edge to edge and picking bar
 * colours. It then hands light-icon flags to a styler chosen by API level.
 */
package app.ui

import android.os.Build
import android.view.View
import android.view.Window
import decor.DecorViewWrapper
import insets.ApiLevel26Styler
import insets.InsetsControllerStyler
import insets.LegacyStyler
import styling.BaseBarStyler
import windowing.WindowHelper

open class SystemBarStyler : BaseBarStyler() {
    override fun applyStyles(
        statusBarStyle: BarStyle,
        navigationBarStyle: BarStyle,
        window: Window,
        view: View,
        isDarkTheme: Boolean,
        hasVisibleNavBar: Boolean
    ) {
        WindowHelper.setDecorFits(window, false)

        window.statusBarColor = if (isDarkTheme) statusBarStyle.dark else statusBarStyle.light

        // The navigation colour depends on hasVisibleNavBar rather than the theme: a visible bar
        // gets the dark colour.
        window.navigationBarColor =
            if (hasVisibleNavBar) navigationBarStyle.dark else navigationBarStyle.light

        val decorView = DecorViewWrapper(view)
        // API 30 and up use the window's insets controller, 26 to 29 use ApiLevel26Styler, and
        // anything older uses LegacyStyler.
        val styler = if (Build.VERSION.SDK_INT >= 30) {
            val insetsStyler = InsetsControllerStyler(window.insetsController, decorView)
            insetsStyler.window = window
            insetsStyler
        } else if (Build.VERSION.SDK_INT >= 26) {
            ApiLevel26Styler(window, decorView)
        } else {
            LegacyStyler(window, decorView)
        }

        // Both flags are inverted: a light theme passes true to return_, and a hidden navigation
        // bar passes true to public_.
        styler.return_(!isDarkTheme)
        styler.public_(!(hasVisibleNavBar))
    }
}
