/*
 * Drives PostRepository and the reply repository over one Firestore instance: it saves and lists a
 * post, adds two replies, deletes one reply, then deletes the post.
 */
package app.data

import app.datasource.DataLayerTestBase
import app.reply.ReplyCreator
import app.reply.ReplyDeleter
import app.reply.ReplyListFetcher
import com.talretix.tester.model.Post
import com.talretix.tester.model.Reply
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PostRepositoryTest : DataLayerTestBase() {

    @Test
    fun postSavedListedDeletedWithItsReplies() {
        val post = await { posts.savePost(Post(content = "Hello", authorId = "u-1")) }!!
        assertEquals(listOf(post), await { posts.getPosts() })
        // ReplyCreator, ReplyListFetcher and ReplyDeleter are passed as withContext blocks, so
        // each runs on the reply repository's ioDispatcher.
        val first = await { withContext(replies.ioDispatcher, ReplyCreator(replies, Reply(postId = post.id, content = "Hi", createdAt = 1L))) }!!
        val second = await { withContext(replies.ioDispatcher, ReplyCreator(replies, Reply(postId = post.id, content = "Yo", createdAt = 2L))) }!!
        // Replies are listed newest first by createdAt, so the reply with createdAt 2 comes before
        // the one with 1.
        assertEquals(listOf(second, first), await { withContext(replies.ioDispatcher, ReplyListFetcher(replies, post.id)) })
        await { withContext(replies.ioDispatcher, ReplyDeleter(replies, post.id, first.id)) }
        // Deleting by post id and reply id removes only that reply.
        assertEquals(listOf(second), await { withContext(replies.ioDispatcher, ReplyListFetcher(replies, post.id)) })
        // After deletePost, getPosts must return an empty list.
        posts.deletePost(post.id)
        assertEquals(emptyList<Post>(), await { posts.getPosts() })
    }
}
