/*
 * Saves a post by the given user, logs an analytics event, then navigates back with the saved
 * post.
 */
package app.post

import app.nav.BackRoute
import com.talretix.tester.model.Post
import com.talretix.tester.model.User
import kotlinx.coroutines.withContext

class AddPostAction(
    private val content: String,
    private val user: User,
    private val viewModel: AddPostViewModel
) {
    suspend operator fun invoke() {
        val post = Post(content = content, authorId = user.id, authorNickname = user.name, authorImg = user.profileImg)
        // The save runs on the repository's IO dispatcher and must finish before the event is
        // logged and navigation starts.
        val savedPost = withContext(viewModel.postRepo.ioDispatcher) { viewModel.postRepo.savePost(post) }
        viewModel.analytics.logEvent("add_post", null)
        viewModel.navigate(BackRoute(savedPost))
    }
}
