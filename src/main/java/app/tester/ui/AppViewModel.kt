/*
 * Holds the app list's Compose state and starts its loading: init logs a screen view, launches a
 * load block and then calls fetch, which sets the loading flag and launches the filtering block.
 * Clicks are passed to handler objects that each receive this view model.
 */
package app.tester.ui

import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.profile.ProfileRepository
import app.repository.AppRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.talretix.tester.model.App
import com.talretix.tester.model.User
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import textfield.TextFieldEventHandler

/** The app list: the apps under test and the signed-in user's points. */
class AppViewModel(
    val repository: AppRepository,
    val authRepo: ProfileRepository,
    val analytics: FirebaseAnalytics,
) : BaseViewModel() {
    val apps = mutableStateOf<List<App>>(emptyList())
    val points = mutableStateOf(0L)

    init {
        val bundle = Bundle()
        bundle.putString("screen_name", "app_list")
        analytics.logEvent("screen_view", bundle)

        // launch returns at once, so this block and the block fetch starts run concurrently, and
        // neither waits for the other.
        viewModelScope.launch(block = ViewModelLoadBlock(this))
        fetch()
    }

    fun fetch() {
        loading.value = true
        viewModelScope.launch(block = FilterTestingAppsBlock(this))
    }

    fun onClickApp(app: App) {
        TextFieldEventHandler(this, "onClickApp", 1).invoke(app)
    }

    fun onClickRegister() = ViewModelActionHandler(0, this).invoke()
}
