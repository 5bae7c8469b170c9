/*
 * Builds the navigation graph and handles navigation events, with kind choosing the job. Kind 0
 * expects a NavGraphBuilder and registers every route, pairing each with a RouteScreen or
 * ComposableScreen number. The other kinds expect a NavPage. Kind 1 pops back while handing an app
 * to the previous entry, or opens an email composer. Kind 2 pops back or opens a feedback form in
 * a browser. Any other kind navigates forward or opens outside links. Screens built by
 * ComposableScreen receive handlers of kinds 1, 2 and 3, so the graph and the event handling are
 * built from the same class.
 */
package app.nav

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.util.navigate
import com.talretix.tester.R

/**
 * kind is fixed at construction, so an instance only ever does one of the four jobs. invoke casts
 * input to the type that job expects and throws ClassCastException if a caller passes anything
 * else.
 */
class NavGraphHandler(val navController: NavController, val context: Context, val kind: Int) : (Any) -> Unit {
    override fun invoke(input: Any) {
        when (kind) {
            0 -> {
                val navHostBuilder = input as NavGraphBuilder
                // The number given to RouteScreen or ComposableScreen selects the screen for
                // the route, so routes and numbers must stay paired. For example, "applist" maps
                // to 5, the screen that consumes a handed-back app.
                navHostBuilder.composable(route = "applist", content = { RouteScreen(navController, 5).Content(this, it) })
                navHostBuilder.composable(route = "feed", content = { RouteScreen(navController, 6).Content(this, it) })
                // Profile also answers a deep link, so an outside URI matching the pattern opens
                // ComposableScreen kind 2, which falls into its else branch and shows the profile
                // screen.
                navHostBuilder.composable(
                    route = "profile",
                    deepLinks = listOf(
                        navDeepLink { uriPattern = "appscheme://app.example/profile" }
                    ),
                    content = { ComposableScreen(navController, context, 2).Content(this, it) },
                )
                // id is a required string. The {id} placeholder and the deep link pattern both
                // fill it, so "app_details/42" yields id "42".
                val idArgument = navArgument(name = "id", builder = {
                    type = NavType.StringType
                })
                navHostBuilder.composable(
                    route = "app_details/{id}",
                    arguments = listOf(idArgument),
                    deepLinks = listOf(
                        navDeepLink { uriPattern = "appscheme://app.example/app_details/{id}" }
                    ),
                    content = { RouteScreen(navController, 7).Content(this, it) }
                )
                navHostBuilder.composable(route = "register_app", content = { RouteScreen(navController, 8).Content(this, it) })
                // Both arguments are nullable, so the testers screen can open with either one or
                // both missing, and they then read as null.
                val appIdArgument = navArgument(name = "appId", builder = {
                    type = NavType.StringType
                    nullable = true
                })
                val testerStateArgument = navArgument(name = "testerState", builder = {
                    type = NavType.StringType
                    nullable = true
                })
                // The route has no placeholders: both arrive in the bundle NavigationHandler hands
                // to navigate, so they may not be required by the route itself.
                navHostBuilder.composable(
                    route = "testers",
                    arguments = listOf<NamedNavArgument>(appIdArgument, testerStateArgument),
                    content = { ComposableScreen(navController, context, 0).Content(this, it) }
                )
                // These routes map to RouteScreen kinds 0 to 4 and setting maps to
                // ComposableScreen kind 1. The same number selects a different screen in each
                // class, so RouteScreen 0 is feedback while ComposableScreen 0 is testers.
                navHostBuilder.composable(route = "feedback", content = { RouteScreen(navController, 0).Content(this, it) })
                navHostBuilder.composable(route = "setting", content = { ComposableScreen(navController, context, 1).Content(this, it) })
                navHostBuilder.composable(route = "signin", content = { RouteScreen(navController, 1).Content(this, it) })
                navHostBuilder.composable(route = "edit_profile", content = { RouteScreen(navController, 2).Content(this, it) })
                navHostBuilder.composable(route = "register_post", content = { RouteScreen(navController, 3).Content(this, it) })
                navHostBuilder.composable(route = "post", content = { RouteScreen(navController, 4).Content(this, it) })
            }
            1 -> {
                when (val navPage = input as NavPage) {
                    is BackRoute -> {
                        // Popping must come first. Before the pop, the current entry is the screen
                        // being left, and an app set there would be discarded with it. If nothing
                        // remains on the stack, the safe calls skip the hand-off.
                        navController.popBackStack()
                        // Hand the app back to the screen that is now on top
                        navController.currentBackStackEntry?.savedStateHandle?.set("app", navPage.data)
                    }
                    is SendEmail -> {
                        // The subject is fixed resource text, and only the body varies with the
                        // page.
                        val subject = context.getString(R.string.feedback_subject)
                        // The store URL and the testing URL fill the two format arguments. trimIndent
                        // strips the common leading indentation of the resource text.
                        val text = context.getString(R.string.feedback_text, navPage.appUrl, navPage.webUrl).trimIndent()
                        // EXTRA_EMAIL expects an array of addresses, so the single address is
                        // wrapped in a one-element array.
                        val recipients = arrayOf(navPage.email)
                        try {
                            // ACTION_SENDTO with a bare mailto: URI limits the choice to apps that
                            // handle email. The address, subject and body travel in the extras
                            // rather than in the URI.
                            context.startActivity(
                                Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:"))
                                    .putExtra(Intent.EXTRA_EMAIL, recipients)
                                    .putExtra(Intent.EXTRA_SUBJECT, subject)
                                    .putExtra(Intent.EXTRA_TEXT, text)
                            )
                        } catch (e: ActivityNotFoundException) {
                            // When no email app is installed, the error is only printed and the
                            // user sees nothing.
                            e.printStackTrace()
                        }
                    }
                    else -> Unit
                }
            }
            2 -> {
                // This kind reacts only to going back and to the FAQ event, and every other
                // NavPage is ignored.
                when (input as NavPage) {
                    is BackRoute -> navController.popBackStack()
                    is FaqRoute -> {
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("https://forms.example/feedback"))
                        )
                    }
                    else -> Unit
                }
            }
            else -> {
                // Most pages navigate to the string their route() returns, and only app details
                // builds its route here.
                when (val navPage = input as NavPage) {
                    is SignInPage -> navController.navigate(route = navPage.route())
                    is EditProfilePage -> navController.navigate(route = navPage.route())
                    is RegisterPostPage -> navController.navigate(route = navPage.route())
                    is RegisterAppPage -> navController.navigate(route = navPage.route())
                    is SettingsPage -> navController.navigate(route = navPage.route())
                    is AppDetailsPage -> {
                        // The app id fills the {id} placeholder declared in the graph, so an app
                        // with id "abc" gives "app_details/abc".
                        val route = "app_details/${navPage.app.id}"
                        // Calls the navigate helper from app.util, passing the whole App under the
                        // key "app" alongside the id carried in the route.
                        navController.navigate(route, bundleOf("app" to navPage.app))
                    }
                    is OutlinkRoute -> {
                        // The page's url is parsed and opened by whichever app handles viewing it,
                        // and no back stack entry is pushed.
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(navPage.url))
                        )
                    }
                    else -> Unit
                }
            }
        }
    }
}
