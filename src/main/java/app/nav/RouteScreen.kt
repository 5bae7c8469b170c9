/*
 * Composes the screen for a route registered in NavGraphHandler, chosen by kind. The app list and
 * feed screens also read values that a returning screen left in their entry's saved state. They
 * launch effects that apply those values to the view model once and then remove them from the
 * saved state.
 */
package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.feed.FeedViewModel
import app.feedback.FeedbackScreen
import app.postdetail.PostScreen
import app.profile.ProfileEntries
import app.tester.ui.AppViewModel
import com.talretix.tester.model.App
import com.talretix.tester.model.Post

class RouteScreen(val navController: NavController, val kind: Int) {
    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // These numbers must match the ones used in the graph: 0 is feedback, 7 is app details,
        // and any value above 7 is register app. Each screen gets a NavigationHandler with its
        // own kind.
        when (kind) {
            0 -> {
                FeedbackScreen(
                    onNavigate = NavigationHandler(navController, 2)
                )
            }
            1 -> {
                SignInScreen(
                    onNavigate = NavigationHandler(navController, 3)
                )
            }
            2 -> {
                ProfileEntries.editProfileScreen(
                    null, NavigationHandler(navController, 4), currentComposer, 0, 1
                )
            }
            3 -> {
                RegisterPostScreen(
                    onNavigate = NavigationHandler(navController, 5)
                )
            }
            4 -> {
                PostScreen(
                    onNavigate = NavigationHandler(navController, 6)
                )
            }
            5 -> {
                // hiltViewModel scopes the view model to this back stack entry, so the updater
                // edits the same instance that is passed to AppListScreen.
                val appViewModel = hiltViewModel<AppViewModel>()
                val app = entry.savedStateHandle.get<App>("app")
                // The effect restarts whenever the app read here changes. The updater removes
                // "app", so a later recomposition reads null and the relaunched effect does
                // nothing. For example, an app returned with state "done" leaves the list once.
                LaunchedEffect(key1 = app, block = AppStateUpdater(entry, appViewModel, app))
                AppListScreen(appViewModel, NavigationHandler(navController, 1))
            }
            6 -> {
                val feedViewModel = hiltViewModel<FeedViewModel>()
                val post = entry.savedStateHandle.get<Post>("post")
                val deletedPostId = entry.savedStateHandle.get<String>("deleted_post_id")
                LaunchedEffect(key1 = post, block = PostStateUpdater(entry, feedViewModel, post))
                // The two effects use separate keys, so a change to one value does not restart the
                // other. A blank deleted id, or one matching no post, leaves the feed unchanged.
                LaunchedEffect(key1 = deletedPostId, block = PostRemover(entry, feedViewModel, deletedPostId))
                FeedScreen(
                    onNavigate = NavigationHandler(navController, 7)
                )
            }
            7 -> {
                AppDetailsScreen(
                    onNavigate = NavigationHandler(navController, 8)
                )
            }
            else -> {
                // Every kind above 7 ends here, and so does any negative kind.
                RegisterAppScreen(
                    onNavigate = NavigationHandler(navController, 9)
                )
            }
        }
    }
}
