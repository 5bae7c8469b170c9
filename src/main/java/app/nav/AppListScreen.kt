/*
 * Lays out the app list as a column: a top bar showing the view model's points, then a middle
 * area, then a row of two buttons at the bottom. The middle area is a spinner, an empty message or
 * the lazy list of apps. Points, apps and loading are read from the view model's Compose state, so
 * a change to any of them recomposes the part that reads it.
 */
package app.nav

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.tester.ui.ClickActionContent
import app.tester.ui.ListContentHandler
import app.tester.ui.TopBarContent
import app.tester.ui.ViewModelActionHandler
import app.theme.AppTheme
import app.ui.EmptyView
import app.ui.HorizontalSpacer
import app.ui.LoadingIndicator
import app.ui.ShowToast
import app.ui.emptyIcon
import app.tester.ui.AppViewModel
import com.talretix.tester.R
import compose.asComposable

/** The apps under test with the user's points in the top bar, and the refresh and register buttons. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppListScreen(viewModel: AppViewModel, onNavigate: (NavPage) -> Unit) {
    NavigationEffect(viewModel.navigationEvent, onNavigate)
    ShowToast(viewModel.message)
    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(stringResource(R.string.title_app_list)) },
            actions = TopBarContent(viewModel.points.value).asComposable<@Composable RowScope.() -> Unit>()
        )
        val apps = viewModel.apps.value
        // Loading is checked first, so the spinner replaces even a non-empty list, and the empty
        // view appears only once loading has ended.
        when {
            // weight(1f) lets the middle area take all the height that the top bar and the button
            // row leave.
            viewModel.loading.value -> LoadingIndicator(Modifier.weight(1f))
            apps.isEmpty() -> EmptyView(Modifier.weight(1f), emptyIcon, stringResource(R.string.msg_empty_apps))
            else -> LazyColumn(modifier = Modifier.weight(1f), content = ListContentHandler(0, apps, viewModel::onClickApp))
        }
        Row(modifier = Modifier.padding(AppTheme.spacing.medium)) {
            // Both buttons take weight(1f), so they split the row's width equally around the small
            // spacer.
            ClickActionContent(Modifier.weight(1f), ViewModelActionHandler(1, viewModel), 0, 0, 5).asComposable<@Composable () -> Unit>()()
            HorizontalSpacer(AppTheme.spacing.small)
            ClickActionContent(Modifier.weight(1f), viewModel::onClickRegister, 0, 0, 0).asComposable<@Composable () -> Unit>()()
        }
    }
}
