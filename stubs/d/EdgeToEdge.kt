// androidx.activity's edge-to-edge setup (internal there) under the merged names the activity copy uses: F_2.b the
// default dark-mode test, o_2 the default navigation-bar scrims, G_2 an automatic bar style, q_2/r_2/s_2 the setup
// before API 29, on API 29 and from API 30.
package d

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

object F_2 {
    val b: (Resources) -> Boolean = {
        (it.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}

object o_2 {
    val a = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)
    val b = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
}

/** A bar style that follows the dark mode: [lightScrim] or [darkScrim] behind the bar. */
class G_2(val lightScrim: Int, val darkScrim: Int, val detectDarkMode: (Resources) -> Boolean) {
    fun scrim(isDark: Boolean) = if (isDark) darkScrim else lightScrim
}

open class q_2 {
    open fun a(statusBarStyle: G_2, navigationBarStyle: G_2, window: Window, view: View, statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarStyle.scrim(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.scrim(navigationBarIsDark)
        WindowInsetsControllerCompat(window, view).run {
            isAppearanceLightStatusBars = !statusBarIsDark
            isAppearanceLightNavigationBars = !navigationBarIsDark
        }
    }

    open fun b(window: Window) {
        if (Build.VERSION.SDK_INT >= 28) {
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}

/** From API 29 the bars are transparent and the system keeps the navigation bar readable. */
open class r_2 : q_2() {
    override fun a(statusBarStyle: G_2, navigationBarStyle: G_2, window: Window, view: View, statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        super.a(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        window.isStatusBarContrastEnforced = false
        window.isNavigationBarContrastEnforced = true
    }
}

open class s_2 : r_2() {
    override fun b(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
