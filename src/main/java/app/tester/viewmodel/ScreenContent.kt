/*
 * Captures every argument of the app detail screen so the composable call can be replayed as a
 * lambda that takes a composer and an int. Invoking it forwards the captured values in declaration
 * order to ScreenBuilder.appDetailScreen with that composer.
 */
package app.tester.viewmodel

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.screen.ScreenBuilder
import app.tester.state.TesterState
import com.talretix.tester.model.App
import com.talretix.tester.model.User

/**
 * Every callback field is forwarded as is, without wrapping.
 */
class ScreenContent(
    val app: App,
    val user: User?,
    val uiState: TesterState,
    val modifier: Modifier?,
    val onBackPressed: () -> Any?,
    val onClickMenu: (Any?) -> Any?,
    val onClickDone: () -> Any?,
    val onClickApplyTester: () -> Any?,
    val onClickCopyTestLink: (Any?) -> Any?,
    val onClickInstallApp: () -> Any?,
    val onClickSendFeedback: () -> Any?,
    val flags: Int,
    val changed: Int,
    val changedDefault: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        // p2 is only checked to be an Int, and the flag words come from the captured fields, not
        // from the caller.
        p2 as Int
        // flags always has its lowest bit set before it is passed. changed is passed through
        // updateChangedFlags, and changedDefault is passed as is.
        ScreenBuilder.appDetailScreen(
            app,
            user,
            uiState,
            modifier,
            onBackPressed,
            onClickMenu,
            onClickDone,
            onClickApplyTester,
            onClickCopyTestLink,
            onClickInstallApp,
            onClickSendFeedback,
            composer,
            updateChangedFlags(flags or 1),
            updateChangedFlags(changed),
            changedDefault,
        )
        return Unit
    }
}
