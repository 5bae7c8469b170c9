// navigation's NavController and navOptions under the names the compiled copies use.
package navhost

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions

typealias NavigationController = NavController

/** navigate(route, navOptions) with the navigator extras left at their default. */
fun NavController.Companion.navigateDefault(controller: NavController, route: String, options: NavOptions?, default: Int) =
    controller.navigate(route, options)

object NavOptionsFactory {
    fun build(block: (NavOptionsBuilder) -> Unit): NavOptions = navOptions(block)
}
