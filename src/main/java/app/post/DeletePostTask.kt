package app.post

import app.data.PostRepository
import kotlinx.coroutines.CoroutineScope

/**
 * The block that deletes a post through the feed repository, for withContext(repo.ioDispatcher, ...).
 */
class DeletePostTask(
    private val repo: PostRepository,
    private val postId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repo.deletePost(postId)
}
