/*
 * Builds one navigation bar item per page in the row, marking as selected the item whose route
 * equals currentRoute. Each item gets its icon from mainNavContent, shows its route as the label,
 * and on click calls invoke on a ClickAction built from the controller and page.
 */
package app.nav

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.dialogs.ClickAction
import app.theme.LocalAppColorScheme

@Composable
fun RowScope.NavigationBarBuilder(pages: List<NavPage>, currentRoute: String, navController: NavController)
{
    // An empty pages list draws no items, and pages sharing a route are all selected together.
    pages.forEach { page ->
        // Check if the current route matches this page's route
        val isSelected = currentRoute == page.route()

        // Selected icon and text use the primary color of LocalAppColorScheme, and the indicator
        // uses its surfaceVariant color.
        NavigationBarItem(
            selected = isSelected,
            onClick = ClickAction(1, navController, page)::invoke,
            icon = { mainNavContent(navItem = page, currentRoute = currentRoute) },
            label = { Text(text = page.route()) },
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = LocalAppColorScheme.current.primary,
                selectedTextColor = LocalAppColorScheme.current.primary,
                indicatorColor = LocalAppColorScheme.current.surfaceVariant),
        )
    }
}
