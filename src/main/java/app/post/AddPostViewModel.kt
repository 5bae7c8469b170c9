package app.post

import app.base.BaseViewModel
import app.data.PostRepository
import app.profile.ProfileRepository
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * AddPostAction reads these properties directly, so they stay public.
 */
class AddPostViewModel(
    val authRepo: ProfileRepository,
    val postRepo: PostRepository,
    val analytics: FirebaseAnalytics
) : BaseViewModel()
