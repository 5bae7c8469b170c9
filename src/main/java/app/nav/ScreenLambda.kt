/*
 * Draws a lazy list row of text showing the title with the item count in parentheses, so a title
 * "Testers" with three items shows "Testers (3)". It is called with the row's scope, the composer
 * and the changed flags, and either skips the group or runs the text block on that composer.
 */
package app.nav

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.AppTheme

/** The header row of the testers list (kind 1): the list's title and how many it holds. */
class ScreenLambda(val kind: Int, val title: String, val items: List<*>) : (LazyItemScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // When the composer is skipping and the changed flags match this pattern, the whole group
        // is skipped and the header isn't redrawn.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            (@Composable {
                Text(
                    text = "$title (${items.size})",
                    modifier = Modifier.padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small),
                    style = AppTheme.typography.title
                )
            } as (Composer, Int) -> Unit)(composer, 0)
        }
    }
}
