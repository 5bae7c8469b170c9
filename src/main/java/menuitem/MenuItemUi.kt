/*
 * Draws the rows of the profile and settings menus. One composable is a clickable row with an
 * action's label and an optional value at its end. Another turns each kind of menu item into a
 * section header, an action row, the version row or a divider. Labels come from a fixed mapping
 * from each action to a string resource, and a click passes the row's action to onClick. The
 * compiled overload uses the empty Modifier when none is passed.
 */
package menuitem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import app.ui.MenuAction
import app.ui.MenuDivider
import app.ui.MenuItem
import app.ui.MenuRow
import app.ui.SectionHeader
import app.ui.VersionRow
import com.talretix.tester.R

object MenuItemUi {
    /** A menu row: the action's label, with [value] at its end; a click hands the action to [onClick]. */
    @Composable
    fun MenuItem(menu: MenuAction, value: String, modifier: Modifier = Modifier, onClick: (Any?) -> Any?) {
        // Each row gets the medium spacing on all four sides.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable { onClick(menu) }
                .padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label takes all the width the value leaves, which pushes the value to the end of
            // the row.
            Text(text = stringResource(labelOf(menu)), modifier = Modifier.weight(1f), style = AppTheme.typography.body)
            Text(text = value, color = AppTheme.colors.gray, style = AppTheme.typography.body)
        }
    }

    /** One row of a menu list. */
    @Composable
    fun MenuEntry(item: MenuItem, onClick: (Any?) -> Any?) {
        // Each MenuItem subtype has its own branch, so a new row type needs one here. Plain action
        // rows pass an empty value, so only the version row shows text at its end.
        when (item) {
            is SectionHeader -> Text(
                text = stringResource(item.title.resId),
                modifier = Modifier.padding(start = AppTheme.spacing.medium, top = AppTheme.spacing.medium),
                color = AppTheme.colors.primary,
                style = AppTheme.typography.caption
            )
            is MenuRow -> MenuItem(item.action, "", Modifier, onClick)
            is VersionRow -> MenuItem(MenuAction.VERSION, item.version, Modifier, onClick)
            // MenuDivider is an object, so it is matched by equality rather than with is.
            MenuDivider -> HorizontalDivider()
        }
    }

    /**
     * The when is an expression over the enum, so it must cover every MenuAction. Adding an action
     * without a label here does not compile.
     */
    fun labelOf(menu: MenuAction): Int = when (menu) {
        MenuAction.EDIT_PROFILE -> R.string.menu_edit_profile
        MenuAction.MY_APPS -> R.string.my_apps
        MenuAction.SETTINGS -> R.string.title_settings
        MenuAction.COMMUNITY_KAKAO_OPEN_CHAT -> R.string.menu_open_chat
        MenuAction.COMMUNITY_REDDIT -> R.string.menu_reddit
        MenuAction.SIGN_IN -> R.string.menu_sign_in
        MenuAction.SIGN_OUT -> R.string.menu_sign_out
        MenuAction.DEACTIVATE -> R.string.menu_deactivate
        MenuAction.VERSION -> R.string.menu_version
        MenuAction.FAQ -> R.string.menu_faq
        MenuAction.APPLIED_TESTERS -> R.string.appliedTester
        MenuAction.APPROVED_TESTERS -> R.string.pendingTester
        MenuAction.FEEDBACK -> R.string.title_feedback
    }

    /**
     * A null modifier falls back to the empty Modifier before the row is drawn.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("MenuItemCompiled")
    fun MenuItem(menu: MenuAction, value: String, modifier: Modifier?, onClick: (Any?) -> Any?, composer: Composer, changed: Int, default: Int) =
        (@Composable { MenuItem(menu, value, modifier ?: Modifier, onClick) } as (Composer, Int) -> Unit)(composer, changed)
}
