package ui.screen

import N8.a_2
import N8.c_2
import N8.e_2
import P.o_2
import P.p_2
import appdetail.AppDetailUi
import b0.l_2
import com.talretix.tester.model.App
import com.talretix.tester.model.User
import state.TesterState

class AppScreenContent(
    @JvmField val app: App,
    @JvmField val user: User?,
    @JvmField val uiState: TesterState,
    @JvmField val styleConfig: l_2?,
    @JvmField val onBackPressed: a_2,
    @JvmField val onClickCopyTestLink: c_2,
    @JvmField val onClickInstallApp: a_2,
    @JvmField val onClickSendFeedback: a_2,
    @JvmField val changed: Int,
    @JvmField val changedAux: Int
    ) : e_2 {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // The low bit of changed is always set before p_2.U. changedAux is passed as given.
        AppDetailUi.AppDetailScreen(app,user,uiState,styleConfig,onBackPressed,onClickCopyTestLink,onClickInstallApp,onClickSendFeedback,
            composer as o_2, p_2.U(changed or 1), changedAux)
        return A8.l_2.a
    }
}
