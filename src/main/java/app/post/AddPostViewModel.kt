package app.post

import app.base.BaseViewModel
import app.data.PostRepository
import app.profile.ProfileRepository
import com.google.firebase.analytics.FirebaseAnalytics
import textfield.TextFieldEventHandler

/**
 * AddPostAction reads these properties directly, so they stay public.
 */
class AddPostViewModel(
    val authRepo: ProfileRepository,
    val postRepo: PostRepository,
    val analytics: FirebaseAnalytics
) : BaseViewModel() {
    /** Posts [content] as the signed-in user, then goes back with the saved post. */
    fun onClickAdd(content: String) {
        TextFieldEventHandler(this, "onClickAdd", 10).invoke(content)
    }
}
