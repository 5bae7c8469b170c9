package app.data

import app.datasource.PostCollectionHolder
import app.datasource.PostDeleteHandler
import app.di.FailureLogListener
import app.di.SuccessCallbackListener
import app.imageloader.SaveCallback
import app.tester.viewmodel.TaskFailureListener
import app.tester.viewmodel.TaskResultCallback
import com.talretix.tester.model.Post
import com.google.firebase.firestore.Query
import java.util.Collections
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The feed's post repository, on the "posts" collection.
 */
class PostRepository(
    private val postDao: PostCollectionHolder,
    val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Ids of posts set aside on this device; kept in memory only.
     */
    val likedIds: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    // Newest first; an empty list when the query fails (case 8).
    @Suppress("UNCHECKED_CAST")
    suspend fun getPosts(): List<Post> = suspendCancellableCoroutine<Any?> { continuation ->
        postDao.getCollection().orderBy("createdAt", Query.Direction.DESCENDING).get()
            .addOnSuccessListener(SuccessCallbackListener(5, TaskResultCallback(continuation, 7)))
            .addOnFailureListener(TaskFailureListener(continuation, 8))
    } as List<Post>

    // Stores the post under a new id; null when the write fails (case 10).
    suspend fun savePost(post: Post): Post? = suspendCancellableCoroutine<Any?> { continuation ->
        val doc = postDao.getCollection().document()
        val saved = post.copy(id = doc.id)
        doc.set(saved)
            .addOnSuccessListener(SuccessCallbackListener(5, SaveCallback(saved, continuation, 3)))
            .addOnFailureListener(TaskFailureListener(continuation, 10))
    } as Post?

    // Returns before the delete completes; the outcome is only logged.
    fun deletePost(postId: String) {
        postDao.getCollection().document(postId).delete()
            .addOnSuccessListener(SuccessCallbackListener(3, PostDeleteHandler(postId, 0)))
            .addOnFailureListener(FailureLogListener(2))
    }
}
