package app.tester.viewmodel

import P.p_2
import androidx.compose.runtime.Composer
import app.screen.ScreenBuilder
import app.state.UiState
import b0.l_2
import com.talretix.tester.model.App
import com.talretix.tester.model.User

/**
 * Each call redraws appDetailScreen with the arguments captured at construction, not with current
 * values.
 */
class ScreenContent(
    val app: App,
    val user: User?,
    val uiState: UiState,
    val listState: l_2?,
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
        // p2 is only cast to Int and is otherwise unused.
        p2 as Int
        // flags always has its lowest bit set before it is passed. changed is passed through
        // p_2.U, and changedDefault is passed as is.
        ScreenBuilder.appDetailScreen(
            app,
            user,
            uiState,
            listState,
            onBackPressed,
            onClickMenu,
            onClickDone,
            onClickApplyTester,
            onClickCopyTestLink,
            onClickInstallApp,
            onClickSendFeedback,
            composer,
            p_2.U(flags or 1),
            p_2.U(changed),
            changedDefault,
        )
        return Unit
    }
}
