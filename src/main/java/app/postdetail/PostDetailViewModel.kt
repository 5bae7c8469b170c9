/*
 * Holds the post-detail screen state: the post read from saved state, its replies, and the
 * signed-in user. At start it loads the replies on the reply repository's IO dispatcher and keeps
 * collecting the profile repository's user state. The click handlers start coroutines in
 * viewModelScope, and those coroutines change the replies list and send navigation events.
 */
package app.postdetail

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.PostRepository
import app.profile.ProfileRepository
import app.reply.ReplyRepository
import app.ui.UserStateCallback
import com.talretix.tester.model.Post
import com.talretix.tester.model.Reply
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.reply.ReplyListFetcher
import app.nav.SignInPage
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
public class PostDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val authRepo: ProfileRepository,
    val postRepo: PostRepository,
    val replyRepo: ReplyRepository,
    val analytics: FirebaseAnalytics,
) : BaseViewModel() {
    /**
     * Other functions change this list in place: addReply inserts at index 0, and deleteReply
     * removes by equality.
     */
    public val replies: SnapshotStateList<Reply> = SnapshotStateList<Reply>()

    /**
     * Starts from the user state's value at construction time. Later changes arrive through
     * UserStateCallback in the collector started in init.
     */
    public val currentUser = mutableStateOf(authRepo.userState.value, structuralEqualityPolicy())

    public val post =
        mutableStateOf(Post(), structuralEqualityPolicy())

    init {
        // A missing "post" entry leaves a default Post(), and the reply fetch below then uses that
        // default's id.
        val savedPost: Post? = savedStateHandle.get("post")
        this.post.value = savedPost ?: Post()
        // Launched after post is assigned, so the fetch reads the saved post's id and not the
        // placeholder.
        this.viewModelScope.launch {
            val postId = this@PostDetailViewModel.post.value.id
            val withContext = withContext(
                this@PostDetailViewModel.replyRepo.ioDispatcher,
                ReplyListFetcher(this@PostDetailViewModel.replyRepo, postId),
            )
            // Appends the fetched replies after any replies already in the list. A reply added
            // before the fetch finishes therefore stays first.
            this@PostDetailViewModel.replies.addAll(withContext)
        }
        this.viewModelScope.launch {
            this@PostDetailViewModel.authRepo.userState.collect(UserStateCallback(this@PostDetailViewModel, 3))
        }
    }

    /** Adds a reply as the signed-in user; without one, asks for the sign-in. */
    fun onClickAdd(text: String) {
        val user = currentUser.value
        if (user == null) {
            sendEvent(SignInPage)
        } else {
            viewModelScope.launch { addReply(text, user, this@PostDetailViewModel) }
        }
    }

    fun onClickAction(action: Int, post: Post) {
        // Builds a new PostActionReference on each call. That object deletes the post for action 0
        // and adds its id to likedIds for any other action, then sends BackRoute.
        PostActionReference(this).invoke(action, post)
    }

    fun onClickDeleteReply(reply: Reply) {
        viewModelScope.launch { deleteReply(reply, this@PostDetailViewModel) }
    }
}
