/*
 * Sets up the main activity's Compose root. A function object renders MainScreen. MainScreen holds
 * a nav controller, shows the bottom bar only on the three top-level pages and hosts the
 * navigation graph. It also turns store-page requests from the view model into an outlink and
 * shows the update popup for the view model's update status.
 */
package main

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.nav.FeedPage
import app.nav.NavigationEffect
import app.nav.AppListPage
import app.nav.ProfilePage
import app.nav.NavGraphHandler
import app.nav.NavigationBarBuilder
import app.nav.OutlinkRoute
import app.nav.PlayStoreRoute
import app.theme.LocalAppColorScheme
import com.talretix.tester.MainActivity

/** The activity's root content in compiled form (kind 1): the main screen. */
class MainScreenContent(val activity: MainActivity, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Change bits equal to 2 while the composer is skipping mean nothing changed, so the whole
        // group is skipped. Otherwise MainScreen is composed with change bits 0.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            @Suppress("UNCHECKED_CAST")
            (@Composable { MainScreen(activity) } as (Composer, Int) -> Unit)(composer, 0)
        }
    }
}

/** The bottom bar's pages: app list, feed, profile. */
private val pages = listOf(AppListPage, FeedPage, ProfilePage)

/** The navigation graph under the bottom bar, and the in-app update popup over it. */
@Composable
fun MainScreen(activity: MainActivity) {
    // The controller is remembered, so it and its back stack survive recomposition.
    val navController = rememberNavController()
    // The back stack is observed as state, so a change of route recomposes the bottom bar.
    val backStackEntry by navController.currentBackStackEntryAsState()
    // The route falls back to an empty string while no destination is on the back stack.
    val currentRoute = backStackEntry?.destination?.route.orEmpty()
    val viewModel = activity.viewModel
    // The update popup asks for the store page when no update flow is allowed.
    NavigationEffect(viewModel.navigationEvent) { page ->
        if (page is PlayStoreRoute) {
            // Only PlayStoreRoute events are handled here. The store link is built from the
            // package name and handed to NavGraphHandler (kind 3) as an OutlinkRoute.
            NavGraphHandler(navController, activity, 3)
                .invoke(OutlinkRoute("https://play.google.com/store/apps/details?id=${page.packageName}"))
        }
    }
    MaterialTheme(colorScheme = LocalAppColorScheme.current) {
        Scaffold(
            bottomBar = {
                if (pages.any { it.route() == currentRoute }) {
                    // The bar is shown only when the current route belongs to one of the pages, so
                    // deeper screens use the full height.
                    NavigationBar { NavigationBarBuilder(pages, currentRoute, navController) }
                }
            },
        ) { padding ->
            NavHost(navController, startDestination = AppListPage.route(), modifier = Modifier.padding(padding)) {
                // NavGraphHandler in kind 0 adds the destinations to the graph builder that
                // NavHost supplies.
                NavGraphHandler(navController, activity, 0).invoke(this)
            }
        }
        // The popup is passed on every recomposition; it is null when the update status holds no
        // update.
        activity.showUpdatePopup(viewModel.updateStatus.value?.popup)
    }
}
