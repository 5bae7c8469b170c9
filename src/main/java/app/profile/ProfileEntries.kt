// Compiled-form entries of the profile screens, as the compiled callers call them; bit 0 of default leaves the view
// model at its default, a null modifier is its default.
package app.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.nav.NavPage
import app.profile.edit.EditProfileScreen
import app.profile.edit.EditProfileViewModel
import com.talretix.tester.model.User
import compose.asComposable
import menu.MenuState

object ProfileEntries {
    @Suppress("UNCHECKED_CAST")
    private fun draw(composer: Composer, changed: Int, content: @Composable () -> Unit) =
        (content as (Composer, Int) -> Unit)(composer, changed)

    /** EditProfileScreen. */
    fun editProfileScreen(viewModel: EditProfileViewModel?, onNavigate: (NavPage) -> Unit, composer: Composer, changed: Int, default: Int) =
        draw(composer, changed) {
            if (default and 1 != 0 || viewModel == null) EditProfileScreen(onNavigate = onNavigate) else EditProfileScreen(viewModel, onNavigate)
        }

    /** The user block, with its trailing content in compiled form. */
    fun userBlock(user: User, modifier: Modifier?, onClick: () -> Any?, content: (Any?, Any?, Any?) -> Any?, composer: Composer, changed: Int, default: Int) =
        draw(composer, changed) { UserBlock(user, modifier ?: Modifier, onClick, content.asComposable<@Composable RowScope.() -> Unit>()) }

    /** The profile's list. */
    fun profileContent(
        user: User?, items: List<*>, state: MenuState?, onFirst: () -> Any?, onSecond: () -> Any?, onThird: (Any?) -> Any?,
        composer: Composer, changed: Int, default: Int,
    ) = draw(composer, changed) { ProfileContent(user, items, state, onFirst, onSecond, onThird) }

    /** ProfileScreen. */
    fun profileScreen(viewModel: ProfileViewModel?, onNavigate: (NavPage) -> Unit, composer: Composer, changed: Int, default: Int) =
        draw(composer, changed) {
            if (default and 1 != 0 || viewModel == null) ProfileScreen(onNavigate = onNavigate) else ProfileScreen(viewModel, onNavigate)
        }
}
