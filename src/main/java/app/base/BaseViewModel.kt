package app.base

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.nav.NavPage
import app.ui.ToastEventHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Base of the screens' view models: pages to navigate to and messages to show go out through two
 * flows that the screen collects.
 */
open class BaseViewModel : ViewModel() {
    private val navigationFlow = MutableSharedFlow<NavPage>()
    val navigationEvent: SharedFlow<NavPage> = navigationFlow

    private val messageFlow = MutableSharedFlow<ToastEventHandler>()
    val message: SharedFlow<ToastEventHandler> = messageFlow

    val loading = mutableStateOf(false)

    fun navigate(page: NavPage) {
        viewModelScope.launch { navigationFlow.emit(page) }
    }

    fun showMessage(message: ToastEventHandler) {
        viewModelScope.launch { messageFlow.emit(message) }
    }

    /** A message is shown, anything else is a page to navigate to. */
    fun sendEvent(event: Any) {
        if (event is ToastEventHandler) showMessage(event) else navigate(event as NavPage)
    }
}
