/*
 * Builds the profile screen from the profile view model and the signed-in user. ProfileScreen
 * collects the user from the auth repository, takes the apps from AppViewModel and hands both to
 * ProfileContent. ProfileContent lays out one lazy list: the user block, the menu items and, for a
 * signed-in user, that user's own apps and a register button. UserBlock is the clickable row with
 * picture, name and e-mail plus trailing content.
 */
package app.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.nav.AppDetailsPage
import app.nav.NavPage
import app.nav.RegisterAppPage
import app.tester.ui.AppViewModel
import app.tester.ui.ClickActionContent
import app.tester.ui.ListContentHandler
import app.tester.ui.apps.CountLabel
import app.theme.AppTheme
import app.ui.HorizontalSpacer
import app.ui.MenuItem
import app.ui.ShowToast
import app.nav.NavigationEffect
import app.ui.NavigationMenu
import coil.compose.rememberAsyncImagePainter
import com.talretix.tester.R
import com.talretix.tester.model.User
import compose.asComposable
import menu.MenuState
import menuitem.MenuItemUi
import textfield.TextFieldEventHandler

/**
 * The profile: the user block with the points, the menu (edit profile or sign in, community links),
 * the user's apps under test with the register button, and the settings button in the top bar.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(viewModel: ProfileViewModel = hiltViewModel(), onNavigate: (NavPage) -> Unit) {
    NavigationEffect(viewModel.navigationEvent, onNavigate)
    ShowToast(viewModel.message)
    // collectAsState recomposes the screen each time userState emits, so signing in or out
    // rebuilds the list.
    val user = viewModel.authRepo.userState.collectAsState().value
    // The apps under test come from the app list's view model; the user's own are shown.
    val apps = hiltViewModel<AppViewModel>().apps.value
    Column(modifier = Modifier.fillMaxSize()) {
        // The top bar's actions hold the navigation menu, which gets onNavigate cast to an untyped
        // callback.
        TopAppBar(
            title = { Text(stringResource(R.string.profile)) },
            actions = { NavigationMenu(onNavigate as (Any?) -> Unit) }
        )
        // The menu state exists only for a signed-in user: it keeps the apps whose ownerId equals
        // the user's id, and clicking one opens AppDetailsPage for it. For example, a user u1 with
        // apps owned by u1, u2 and u1 gets two apps. With no user the state is null, so neither
        // the apps nor the register button are drawn.
        ProfileContent(
            user,
            viewModel.items,
            user?.let { MenuState(apps.filter { app -> app.ownerId == it.id }) { app -> onNavigate(AppDetailsPage(app)) } },
            viewModel::onClickUser,
            { onNavigate(RegisterAppPage) },
            TextFieldEventHandler(viewModel, "onClickMenu", 13)
        )
    }
}

/**
 * The profile's list: the user block (a click runs [onClickUser]), the menu [items] (a click hands
 * the action to [onClickItem]) and, for a signed-in user, [state]'s apps and the register button.
 */
@Composable
fun ProfileContent(
    user: User?,
    items: List<*>,
    state: MenuState?,
    onClickUser: () -> Any?,
    onClickRegister: () -> Any?,
    onClickItem: (Any?) -> Any?,
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // A signed-out user gets no user block; the list then starts with the menu items.
        if (user != null) {
            // The trailing content shows the user's points through CountLabel.
            item { UserBlock(user, Modifier, onClickUser) { CountLabel(user.point) } }
        }
        items(items) { MenuItemUi.MenuEntry(it as MenuItem, onClickItem) }
        if (state != null) {
            item {
                Text(
                    text = stringResource(R.string.my_apps),
                    modifier = Modifier.padding(start = AppTheme.spacing.medium, top = AppTheme.spacing.medium),
                    color = AppTheme.colors.primary,
                    style = AppTheme.typography.caption
                )
            }
            // ListContentHandler is invoked on this same list scope, so the app rows land between
            // the heading above and the register button below.
            ListContentHandler(0, state.apps, state.onClickApp).invoke(this)
            item {
                // The register click is a lambda calling onClickRegister; the built content is
                // cast to a composable and called at once.
                ClickActionContent(Modifier.fillMaxWidth().padding(AppTheme.spacing.medium), { onClickRegister() }, 0, 0, 0)
                    .asComposable<@Composable () -> Unit>()()
            }
        }
    }
}

/** The signed-in user: picture, name and e-mail, then [content] at the end of the row. */
@Composable
fun UserBlock(user: User, modifier: Modifier = Modifier, onClick: () -> Any?, content: @Composable RowScope.() -> Unit) {
    // The caller's modifier comes first, and clickable comes before padding, so the whole padded
    // row responds to clicks, not only its inner content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(AppTheme.spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = rememberAsyncImagePainter(user.profileImg),
            contentDescription = "profile image",
            modifier = Modifier.size(56.dp).clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        HorizontalSpacer(AppTheme.spacing.medium)
        // The weighted column takes the width left after the picture and spacer, which pushes
        // content to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = user.name, style = AppTheme.typography.title)
            Text(text = user.email, color = AppTheme.colors.gray, style = AppTheme.typography.caption)
        }
        content()
    }
}
