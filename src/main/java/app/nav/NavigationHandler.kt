package app.nav

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.util.navigate

/**
 * Navigation callbacks; [type] selects which one this instance performs.
 *
 * - `0`: options for switching between top-level pages. Pops up to the start destination of
 *   the graph, which stays below, launches single top and restores state.
 * - `1`: opens the app details page, or navigates to the sign-in or profile page.
 * - `2`: goes back and hands the app data to the entry that is on top afterwards.
 * - `3`, `4`: go back without data.
 * - `5`: opens sign-in, or hands the post data to the previous entry and goes back.
 * - `6`: opens sign-in, or hands the deleted post id to the previous entry and goes back.
 * - `7`: navigates to the sign-in or settings page, or opens a post.
 * - `8`: opens sign-in, hands the app data to the previous entry and goes back, or opens
 *   the testers list or the feedback page.
 * - any other value: opens sign-in, or hands the app data to the previous entry and goes back.
 *
 * @property navController The navigation controller used for managing navigation events.
 * @property type Selects the behaviour of [invoke].
 */
class NavigationHandler(val navController: NavController, val type: Int) : (Any?) -> Unit {

    /**
     * Performs the behaviour selected by [type]. For type `0`, [p1] is the [NavOptionsBuilder]
     * of a navigate call; for all other types it is the [NavPage] that was chosen.
     */
    override fun invoke(p1: Any?) {
        // p1 must be a NavOptionsBuilder for type 0 and a NavPage for every other type. Any other
        // value throws ClassCastException at the cast.
        when (type) {
            // If the graph has no start route, popUpTo is skipped and only launchSingleTop and
            // restoreState apply.
            0 -> {
                // Retrieve the start route of the navigation graph
                val startRoute = navController.graph.startDestinationRoute
                (p1 as NavOptionsBuilder).run {
                    // Pop everything above the start destination before navigating, so back from
                    // another page returns to it
                    startRoute?.let { start ->
                        popUpTo(start)
                    }
                    // Ensure we don't create multiple instances of the destination
                    launchSingleTop = true
                    // Restore previously saved state of the destination
                    restoreState = true
                }
            }
            1 -> {
                when (val page = p1 as NavPage) {
                    is AppDetailsPage -> {
                        // Inside run, $id and this refer to page.app, so the route carries the
                        // app's id and the bundle carries the app itself.
                        page.app.run {
                            navController.navigate(
                                route = "app_details/$id",
                                args = bundleOf("app" to this)
                            )
                        }
                    }
                    is SignInPage, is RegisterAppPage -> {
                        // Navigate to the page based on its route
                        navController.navigate(page.route())
                    }
                    else -> {}
                }
            }
            2 -> {
                val page = p1 as NavPage
                // Navigate back and pass the app data to the screen now on top
                if (page is BackRoute) {
                    // The pop must come first. The data is then written to the entry that is on
                    // top after the pop, which was the previous entry. If the stack is empty
                    // afterwards, the data is dropped.
                    navController.popBackStack() // Pop the current screen from the stack
                    navController.currentBackStackEntry?.savedStateHandle?.set("app", page.data)
                }
            }
            3, 4 -> {
                val page = p1 as NavPage
                if (page is BackRoute)
                    navController.popBackStack() // Navigate back without data
            }
            5 -> {
                val page = p1 as NavPage
                if (page is SignInPage) {
                    // Redirect to the sign-in page if the user is required to sign in
                    navController.navigate("signin")
                    // The return ends invoke, so a sign-in redirect never also pops or writes a
                    // result.
                    return
                }
                // Pass the post data to the previous screen and navigate back
                if (page is BackRoute) {
                    // The data is written before popping. After the pop, previousBackStackEntry
                    // would point one entry further down. If there is no previous entry, the data
                    // is dropped and the pop still runs.
                    navController.previousBackStackEntry?.savedStateHandle?.set("post", page.data)
                    navController.popBackStack()
                }
            }
            6 -> {
                (p1 as NavPage).run {
                    if (this is SignInPage) {
                        // Redirect to sign-in if necessary
                        navController.navigate("signin")
                    } else if (this is BackRoute) {
                        // Pass the deleted post id back to the previous screen and navigate back
                        navController.previousBackStackEntry?.savedStateHandle?.set(
                            "deleted_post_id", this.data
                        )
                        // The key differs from type 5's "post", so the previous screen can tell a
                        // deletion from an edited post.
                        navController.popBackStack()
                    }
                }
            }
            7 -> {
                val page = p1 as NavPage
                // Navigate to a specific page based on the provided route
                if (page is SignInPage || page is RegisterPostPage) {
                    // Pages other than these and PostRoute are ignored.
                    navController.navigate(page.route())
                } else if (page is PostRoute) {
                    navController.navigate(
                        route = "post",
                        args = bundleOf("post" to page.post)
                    )
                }
            }
            8 -> {
                when (val page = p1 as NavPage) {
                    // This is an equality match, not a type check, so only a value equal to
                    // SignInPage takes this branch.
                    SignInPage -> {
                        // Navigate to the sign-in page
                        navController.navigate(page.route())
                    }
                    is BackRoute -> {
                        // Pass the app data to the previous screen and navigate back
                        navController.previousBackStackEntry?.savedStateHandle?.set("app", page.data)
                        // The write comes before the pop for the same reason as in type 5.
                        navController.popBackStack()
                    }
                    // Navigate to the testers list screen with the app id and tester state
                    is Testers -> {
                        // Both values go into the bundle under these exact keys, so the receiving
                        // screen must read "appId" and "testerState".
                        navController.navigate(
                            route = "testers",
                            args = bundleOf("appId" to page.appId, "testerState" to page.testerState)
                        )
                    }
                    is FeedbackRoute -> {
                        navController.navigate(
                            route = "feedback",
                            args = bundleOf("app" to page.app)
                        )
                    }
                    else -> {}
                }
            }
            else -> {
                // Types outside 0–8 fall here and behave like type 5, but store the data under
                // "app" instead of "post".
                val page = p1 as NavPage
                if (page is SignInPage) {
                    navController.navigate("signin")
                } else if (page is BackRoute) {
                    // Pass the app data to the previous screen and navigate back
                    navController.previousBackStackEntry?.savedStateHandle?.set("app", page.data)
                    navController.popBackStack()
                }
            }
        }
    }
}
