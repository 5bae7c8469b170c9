/*
 * Holds the feed's posts in a Compose state list that fetch refills. When the view model is
 * created, it logs a screen_view event and starts a fetch.
 */
package app.feed

import android.os.Bundle
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.PostRepository
import app.nav.RegisterPostPage
import app.nav.SignInPage
import app.profile.ProfileRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.talretix.tester.model.Post
import kotlinx.coroutines.launch
import textfield.TextFieldEventHandler

/** The community feed: posts newest first, without the ones reported on this device. */
class FeedViewModel(
    val authRepo: ProfileRepository,
    val postRepo: PostRepository,
    val analytics: FirebaseAnalytics,
) : BaseViewModel() {
    val posts = mutableStateListOf<Post>()

    /**
     * posts is declared above init, so the list already exists when this first fetch writes to it.
     */
    init {
        val bundle = Bundle()
        bundle.putString("screen_name", "feed")
        analytics.logEvent("screen_view", bundle)
        fetch()
    }

    fun fetch() {
        loading.value = true
        viewModelScope.launch {
            // Posts whose ids are in postRepo.likedIds are dropped before the list is shown.
            val list = postRepo.getPosts().filter { it.id !in postRepo.likedIds }
            // The list is cleared and refilled in place rather than replaced, so composables
            // holding posts keep observing the same state list.
            posts.clear()
            posts.addAll(list)
            loading.value = false
        }
    }

    fun onClickFeed(post: Post) {
        TextFieldEventHandler(this, "onClickFeed", 9).invoke(post)
    }

    /** Writing a post needs a signed-in user. */
    fun onClickAdd() = navigate(if (authRepo.userState.value == null) SignInPage else RegisterPostPage)
}
