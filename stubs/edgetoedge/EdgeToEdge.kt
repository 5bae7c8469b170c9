// androidx.activity's edge-to-edge setup (internal there) as the activity uses it: SystemBarStyle.defaultDetectDarkMode
// the default dark-mode test, DefaultLightScrim/DefaultDarkScrim the default navigation-bar scrims, SystemBarStyle an
// automatic bar style, EdgeToEdgeBase/EdgeToEdgeApi29/EdgeToEdgeApi30 the setup before API 29, on API 29 and from API 30.
package edgetoedge

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

val DefaultLightScrim = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)
val DefaultDarkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b)

/** A bar style that follows the dark mode: [lightScrim] or [darkScrim] behind the bar. */
class SystemBarStyle(val lightScrim: Int, val darkScrim: Int, val detectDarkMode: (Resources) -> Boolean) {
    fun scrim(isDark: Boolean) = if (isDark) darkScrim else lightScrim

    companion object {
        val defaultDetectDarkMode: (Resources) -> Boolean = {
            (it.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
    }
}

open class EdgeToEdgeBase {
    open fun setUp(statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle, window: Window, view: View, statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarStyle.scrim(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.scrim(navigationBarIsDark)
        WindowInsetsControllerCompat(window, view).run {
            isAppearanceLightStatusBars = !statusBarIsDark
            isAppearanceLightNavigationBars = !navigationBarIsDark
        }
    }

    open fun adjustLayoutInDisplayCutoutMode(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}

/** From API 29 the bars are transparent and the system keeps the navigation bar readable. */
open class EdgeToEdgeApi29 : EdgeToEdgeBase() {
    override fun setUp(statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle, window: Window, view: View, statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        super.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        window.isStatusBarContrastEnforced = false
        window.isNavigationBarContrastEnforced = true
    }
}

open class EdgeToEdgeApi30 : EdgeToEdgeApi29() {
    override fun adjustLayoutInDisplayCutoutMode(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
