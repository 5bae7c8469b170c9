/*
 * Picks the screen to compose from kind: 0 shows TesterScreen, 1 SettingScreen, and any other
 * value the profile screen. Each screen gets a NavGraphHandler whose kind decides how its
 * navigation events are handled: 1 for the tester screen, 2 for settings and 3 for profile.
 */
package app.nav

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.profile.ProfileEntries
import app.tester.ui2.TesterScreen

class ComposableScreen(val navController: NavController, val context: Context, val kind: Int) {
    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (this.kind) {
            0 -> {
                TesterScreen(
                    onNavigate = NavGraphHandler(this.navController, this.context, 1)
                )
            }
            1 -> {
                SettingScreen(
                    onNavigate = NavGraphHandler(this.navController, this.context, 2)
                )
            }
            else -> {
                ProfileEntries.profileScreen(
                    null, NavGraphHandler(this.navController, this.context, 3), currentComposer, 0, 1
                )
            }
        }
    }
}
