/*
 * Shows the feed's top bar above either a spinner or the selectable list of posts, with navigation
 * and messages collected from the FeedViewModel.
 */
package app.nav

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.feed.FeedViewModel
import app.ui.LoadingIndicator
import app.ui.ShowToast
import app.ui.components.SelectionList
import com.talretix.tester.R
import com.talretix.tester.model.Post

/** The community feed: the posts, each opened on a click, and the write button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedScreen(viewModel: FeedViewModel = hiltViewModel(), onNavigate: (NavPage) -> Unit) {
    NavigationEffect(viewModel.navigationEvent, onNavigate)
    ShowToast(viewModel.message)
    Column(modifier = Modifier.fillMaxSize()) {
        TopAppBar(title = { Text(stringResource(R.string.title_feed)) })
        // While loading is true, only the spinner is composed and the list is left out entirely.
        if (viewModel.loading.value) {
            LoadingIndicator(Modifier.weight(1f))
        } else {
            // SelectionList hands back the clicked item untyped, so it is cast to Post before
            // reaching onClickFeed; the third argument is the write action.
            SelectionList(viewModel.posts, { viewModel.onClickFeed(it as Post) }, viewModel::onClickAdd)
        }
    }
}
