package app.tester.viewmodel

import android.content.ClipboardManager
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.config.ConfigRepository
import app.nav.SignInPage
import app.profile.ProfileRepository
import app.repository.AppRepository
import app.state.NoticeDismissed
import app.state.NoticeState
import app.tester.TesterDataSource
import app.tester.state.TesterState
import app.tester.ui.ViewModelActionHandler
import app.ui.MenuAction
import app.user.UserDataSource
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.talretix.tester.model.App
import com.talretix.tester.model.Tester
import com.talretix.tester.model.User
import kotlinx.coroutines.launch
import textfield.TextFieldEventHandler

/**
 * The app details, for a tester and for the owner. The app comes from the navigation arguments
 * ("app", or only "id" from a deep link) and is reloaded by id.
 */
class TesterViewModel(
    savedStateHandle: SavedStateHandle,
    val authRepo: ProfileRepository,
    val dataSource: TesterDataSource,
    val userDataSource: UserDataSource,
    val appRepository: AppRepository,
    val configRepository: ConfigRepository,
    val messaging: FirebaseMessaging,
    val analytics: FirebaseAnalytics,
    val clipboard: ClipboardManager,
) : BaseViewModel() {
    private val handedApp: App? = savedStateHandle.get<App>("app")
    private val appId: String = handedApp?.id ?: savedStateHandle.get<String>("id") ?: ""

    val appState = mutableStateOf<App?>(null)
    val app: App get() = appState.value ?: handedApp ?: App(id = appId)

    /** The app's owner. */
    val ownerState = mutableStateOf<User?>(null)

    val uiState = mutableStateOf<TesterState>(TesterState.Idle)
    val storeState = mutableStateOf<TesterState>(TesterState.Idle)
    val permissionState = mutableStateOf<NoticeState>(NoticeDismissed)

    init {
        val bundle = Bundle()
        bundle.putString("screen_name", "app_details")
        analytics.logEvent("screen_view", bundle)

        viewModelScope.launch(block = AppLoader(this))
        // A sign-in or sign-out while the screen is open reloads the user's record.
        viewModelScope.launch { authRepo.userState.collect { loadTester() } }
    }

    fun currentApp(): App = app

    fun getCurrentApp(): App = app

    /** Loads the app by id (the handed one if it is gone), then its owner and the user's record. */
    suspend fun loadApp(): App? {
        appState.value = appRepository.fetchApp(appId) ?: handedApp
        if (appState.value == null) return null
        OwnerUserLoader(this).load()
        loadTester()
        return appState.value
    }

    suspend fun loadTester() {
        val user = authRepo.userState.value
        if (user == null) setState(TesterState.Idle)
        if (user == null || appState.value == null) return
        TesterLoader(user.id, this).load()
    }

    fun setState(uiState: TesterState) {
        this.uiState.value = uiState
    }

    /** Applies the signed-in user as a tester of this app. */
    fun onPermissionGranted() {
        val user = authRepo.userState.value ?: return navigate(SignInPage)
        val tester = Tester(appId = app.id, userId = user.id, email = user.email, name = user.name, profileImg = user.profileImg)
        viewModelScope.launch { TesterApplier(this@TesterViewModel, tester).apply() }
    }

    fun onClickMenu(item: MenuAction) {
        TextFieldEventHandler(this, "onClickMenu", 2).invoke(item)
    }

    fun onClickCopyTestLink(link: String) {
        TextFieldEventHandler(this, "onClickCopyTestLink", 3).invoke(link)
    }

    fun onClickInstallApp() = ViewModelActionHandler(2, this).invoke()

    fun onClickSendFeedback() = ViewModelActionHandler(3, this).invoke()

    fun onClickDone() = ViewModelActionHandler(4, this).invoke()
}
