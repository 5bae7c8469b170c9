package app.nav

import androidx.navigation.NavBackStackEntry
import app.feed.FeedViewModel
import com.talretix.tester.model.Post
import kotlinx.coroutines.CoroutineScope

// Consumes the id of a deleted post from the saved state and drops that post from the feed
class PostRemover(
    val backStackEntry: NavBackStackEntry,
    val viewModel: FeedViewModel,
    val deletedPostId: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        backStackEntry.savedStateHandle.remove<String>("deleted_post_id")
        // Null or blank ids only clear the key; the list is left untouched.
        if (deletedPostId != null && !deletedPostId.isBlank()) {
            var res: Post? = null
            // Only the first post with a matching id is taken. The removal happens after the loop,
            // so the list is not changed during iteration.
            for (postItem in viewModel.posts.listIterator()) {
                if (postItem.id == deletedPostId) {
                    res = postItem
                    break
                }
            }
            if (res != null) {
                viewModel.posts.remove(res)
            }
        }
    }
}
