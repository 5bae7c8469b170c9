package app.postdetail

import P.O_2
import P.p_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.reply.PostRepository
import app.profile.ProfileRepository
import app.reply.ReplyRepository
import app.ui.UserStateCallback
import com.talretix.tester.model.Post
import com.talretix.tester.model.Reply
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import Z.r_2
import app.reply.ReplyListFetcher

public class PostDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val authRepo: ProfileRepository,
    val postRepo: PostRepository,
    val replyRepo: ReplyRepository,
    val analytics: FirebaseAnalytics,
) : BaseViewModel() {
    public val replies: r_2<Reply> = r_2<Reply>()

    public val currentUser = p_2.K(authRepo.userState.value, O_2.e)

    public val post =
        p_2.K(Post(), O_2.e)

    /**
     * This runs after the property initializers above, so post and replies already exist here.
     */
    init {
        val savedPost: Post? = savedStateHandle.b("post")
        // With no saved post a blank Post() is used, and its id drives the fetch below.
        this.post.value = savedPost ?: Post()
        // The two launches run independently, so loading replies never waits on user state.
        this.viewModelScope.launch {
            val postId = (this@PostDetailViewModel.post.value as Post).id
            val withContext = withContext(
                this@PostDetailViewModel.replyRepo.ioDispatcher,
                ReplyListFetcher(this@PostDetailViewModel.replyRepo, postId),
            )
            // Fetched replies are appended, so a reply inserted at index 0 before the fetch
            // finishes stays first.
            this@PostDetailViewModel.replies.addAll(withContext)
        }
        this.viewModelScope.launch {
            this@PostDetailViewModel.authRepo.userState.collect(UserStateCallback(this@PostDetailViewModel, 3))
        }
    }
}
