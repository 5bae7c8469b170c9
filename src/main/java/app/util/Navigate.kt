package app.util

import android.os.Bundle
import androidx.navigation.NavController

/**
 * Navigates to the destination of [route] with [args] as its arguments, so that the screen's
 * SavedStateHandle holds them; arguments in the route itself (such as {id}) are added.
 */
fun NavController.navigate(route: String, args: Bundle) {
    val destination = checkNotNull(graph.findNode(route)) { "No destination for $route" }
    val arguments = Bundle()
    destination.matchRoute(route)?.matchingArgs?.let { arguments.putAll(it) }
    arguments.putAll(args)
    navigate(destination.id, arguments)
}
