// R8-merged static holder under the name the copies use; r is Guava's CollectPreconditions.checkNonnegative.
package android.support.v4.media.session

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.nav.NavPage
import app.profile.ProfileContent
import app.profile.ProfileScreen
import app.profile.ProfileViewModel
import app.profile.UserBlock
import app.profile.edit.EditProfileScreen
import app.profile.edit.EditProfileViewModel
import com.talretix.tester.model.User
import compose.asComposable
import menu.MenuState

object a_2 {
    @JvmStatic
    fun r(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }

    // compiled-form entries of the profile screens; bit 0 of default leaves the view model at its default, a null modifier is its default

    @Suppress("UNCHECKED_CAST")
    private fun draw(composer: Composer, changed: Int, content: @Composable () -> Unit) =
        (content as (Composer, Int) -> Unit)(composer, changed)

    /** EditProfileScreen. */
    fun b(viewModel: EditProfileViewModel?, onNavigate: (NavPage) -> Unit, composer: Composer, changed: Int, default: Int) =
        draw(composer, changed) {
            if (default and 1 != 0 || viewModel == null) EditProfileScreen(onNavigate = onNavigate) else EditProfileScreen(viewModel, onNavigate)
        }

    /** The user block, with its trailing content in compiled form. */
    fun c(user: User, modifier: Modifier?, onClick: () -> Any?, content: (Any?, Any?, Any?) -> Any?, composer: Composer, changed: Int, default: Int) =
        draw(composer, changed) { UserBlock(user, modifier ?: Modifier, onClick, content.asComposable<@Composable RowScope.() -> Unit>()) }

    /** The profile's list. */
    fun d(
        user: User?, items: List<*>, state: MenuState?, onFirst: () -> Any?, onSecond: () -> Any?, onThird: (Any?) -> Any?,
        composer: Composer, changed: Int, default: Int,
    ) = draw(composer, changed) { ProfileContent(user, items, state, onFirst, onSecond, onThird) }

    /** ProfileScreen. */
    fun e(viewModel: ProfileViewModel?, onNavigate: (NavPage) -> Unit, composer: Composer, changed: Int, default: Int) =
        draw(composer, changed) {
            if (default and 1 != 0 || viewModel == null) ProfileScreen(onNavigate = onNavigate) else ProfileScreen(viewModel, onNavigate)
        }
}
