package app.nav

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.dialogs.ClickAction
import app.ui.ActionButton
import app.theme.LocalAppColorScheme
import com.talretix.tester.model.Tester

/** Icon of a navigation bar item, tinted with the primary color while its page is the current route. */
@Composable
fun mainNavContent(navItem: NavPage, currentRoute: String) {
    // Define the icon to be displayed based on the page type
    val icon = when (navItem) {
        is AppListPage -> Icons.Filled.Home
        is FeedPage -> Icons.AutoMirrored.Filled.Chat
        else -> Icons.Filled.Person
    }
    // The route string serves as the accessibility description.
    val descriptor = navItem.route()
    // The comparison is an exact string match against the route.
    val tint = if (currentRoute == navItem.route()) LocalAppColorScheme.current.primary
    else LocalContentColor.current
    Icon(imageVector = icon, contentDescription = descriptor, tint = tint)
}

@Composable
fun testerActionContent(onClick: (String) -> Unit, tester: Tester) {
    // Create a click action that hands the tester to the callback
    ActionButton(ClickAction(7, onClick, tester))
}

/**
 * Screens inside this theme get the given scheme through MaterialTheme. The navigation tints above
 * read LocalAppColorScheme instead, so this scheme does not change them.
 */
@Composable
fun themedContent(colorScheme: ColorScheme, content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = colorScheme, content = content)
}

@Suppress("UNCHECKED_CAST")
@JvmName("testerActionContentCompiled")
internal fun testerActionContent(onClick: (String) -> Unit, tester: Tester, composer: Composer, changed: Int) =
    (@Composable { testerActionContent(onClick, tester) } as (Composer, Int) -> Unit)(composer, changed)
