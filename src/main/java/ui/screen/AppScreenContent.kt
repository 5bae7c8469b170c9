/*
 * Holds the arguments of an app detail screen call so that the call can be replayed later. invoke
 * casts its first argument to a Composer and passes every stored value to
 * AppDetailUi.AppDetailScreen. The flags argument is never read.
 */
package ui.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import appdetail.AppDetailUi
import com.talretix.tester.model.App
import com.talretix.tester.model.User
import app.tester.state.TesterState

class AppScreenContent(
    @JvmField val app: App,
    @JvmField val user: User?,
    @JvmField val uiState: TesterState,
    @JvmField val styleConfig: Modifier?,
    @JvmField val onBackPressed: () -> Any?,
    @JvmField val onClickCopyTestLink: (Any?) -> Any?,
    @JvmField val onClickInstallApp: () -> Any?,
    @JvmField val onClickSendFeedback: () -> Any?,
    @JvmField val changed: Int,
    @JvmField val changedAux: Int
    ) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // The low bit of changed is always set before updateChangedFlags. changedAux is passed as given.
        AppDetailUi.AppDetailScreen(app,user,uiState,styleConfig,onBackPressed,onClickCopyTestLink,onClickInstallApp,onClickSendFeedback,
            composer as Composer, updateChangedFlags(changed or 1), changedAux)
        // Returns Unit, whatever the screen call produced.
        return Unit
    }
}
