package ui.screen

import N8.a_2
import N8.c_2
import N8.e_2
import N8.f_2
import N8.h_2
import P.o_2
import P.p_2
import appcard.AppCardUi
import b0.l_2
import com.talretix.tester.model.App
import com.talretix.tester.model.User
import menuitem.MenuItemUi
import menus.Menu
import register.RegisterUi
import registration.UiState
import screens.ScreenBuilder

/**
 * Recomposes one of several screens; [kind] selects which one.
 */
class MultiScreenLambda : e_2 {
    @JvmField
    val kind: Int
    @JvmField
    val payload: Any?
    @JvmField
    val styleConfig: l_2?
    @JvmField
    val callback: Any?
    @JvmField
    val onClick: A8.a_2?
    @JvmField
    val changed: Int
    @JvmField
    val changedAux: Int

    /**
     * kind 2 holds a Menu payload and a String callback.
     */
    constructor(menu: Menu, value: String, styleConfig: l_2?, onClick: c_2, changed: Int, changedAux: Int) {
        kind = 2
        payload = menu
        callback = value
        this.styleConfig = styleConfig
        this.onClick = onClick
        this.changed = changed
        this.changedAux = changedAux
    }

    /**
     * kind 0 holds an App payload and an a_2 callback.
     */
    constructor(app: App, styleConfig: l_2?, onClick: c_2, callback: a_2, changed: Int, changedAux: Int) {
        kind = 0
        payload = app
        this.styleConfig = styleConfig
        this.onClick = onClick
        this.callback = callback
        this.changed = changed
        this.changedAux = changedAux
    }

    /**
     * The kind must agree with the payload, callback and onClick types of its branch in invoke. A
     * mismatch throws ClassCastException only when invoked.
     */
    constructor(
        payload: Any?,
        styleConfig: l_2?,
        callback: a_2?,
        onClick: A8.a_2?,
        changed: Int,
        changedAux: Int,
        kind: Int,
    ) {
        this.kind = kind
        this.payload = payload
        this.styleConfig = styleConfig
        this.callback = callback
        this.onClick = onClick
        this.changed = changed
        this.changedAux = changedAux
    }

    override fun invoke(composerArg: Any?, flags: Any?): Any? {
        val composer = composerArg as o_2
        when (kind) {
            // Every branch sets the low bit of changed before p_2.U and passes changedAux as
            // given.
            0 -> AppCardUi.AppCard(payload as App, styleConfig, onClick as c_2, callback as a_2, composer, p_2.U(changed or 1), changedAux)
            // kind 1 needs a UiState payload and an h_2 onClick.
            1 -> RegisterUi.RegisterScreen(payload as UiState, styleConfig, callback as a_2, onClick as h_2, composer, p_2.U(changed or 1), changedAux)
            2 -> MenuItemUi.MenuItem(payload as Menu, callback as String, styleConfig, onClick as c_2, composer, p_2.U(changed or 1), changedAux)
            // kind 3 needs a User payload and an f_2 onClick.
            3 -> android.support.v4.media.session.a_2.c(payload as User, styleConfig, callback as a_2, onClick as f_2, composer, p_2.U(changed or 1), changedAux)
            else -> {
                // Any kind outside 0 to 3 treats payload as a List.
                ScreenBuilder.MenuScreen(payload as List<*>, styleConfig, callback as a_2, onClick as c_2, composer, p_2.U(changed or 1), changedAux)
            }

        }
        return A8.l_2.a
    }

}
