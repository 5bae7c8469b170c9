package app.nav

import androidx.navigation.NavBackStackEntry
import app.feed.FeedViewModel
import com.talretix.tester.model.Post
import kotlinx.coroutines.CoroutineScope

// Consumes the post handed back through the saved state (a post just written) and puts it at the top of the feed
class PostStateUpdater(
    val backStackEntry: NavBackStackEntry,
    val viewModel: FeedViewModel,
    val post: Post?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        backStackEntry.savedStateHandle.remove<Post>("post")
        if (post != null) {
            viewModel.posts.add(0, post)
        }
    }
}
