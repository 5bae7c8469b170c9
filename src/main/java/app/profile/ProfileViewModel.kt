package app.profile

import android.os.Bundle
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.tester.ui.ViewModelActionHandler
import app.ui.MenuAction
import app.ui.MenuItem
import app.ui.UserStateCallback
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.launch
import textfield.TextFieldEventHandler

/** The profile ("more") screen: the user block and the menu, rebuilt on each sign-in state. */
class ProfileViewModel(
    val authRepo: ProfileRepository,
    val analytics: FirebaseAnalytics,
) : BaseViewModel() {
    val items = mutableStateListOf<MenuItem>()

    init {
        val bundle = Bundle()
        bundle.putString("screen_name", "profile")
        analytics.logEvent("screen_view", bundle)
        viewModelScope.launch { authRepo.userState.collect(UserStateCallback(this@ProfileViewModel, 4)) }
    }

    fun onClickMenu(item: MenuAction) {
        TextFieldEventHandler(this, "onClickMenu", 13).invoke(item)
    }

    /** The user block: edit the profile, or sign in. */
    fun onClickUser() = ViewModelActionHandler(11, this).invoke()
}
