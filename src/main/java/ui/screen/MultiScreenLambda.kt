/*
 * Holds the arguments of one of five screen calls and replays that call when invoked with a
 * Composer. kind selects the call and decides how payload, callback and onClick are cast. Kind 0
 * draws an app card, 1 the register screen, 2 a menu item, 3 a user block, and any other value a
 * menu screen built from a List payload. The App constructor fixes kind to 0 and the MenuAction
 * constructor fixes it to 2. If the stored values do not match the kind, invoke throws
 * ClassCastException. The flags argument is never read.
 */
package ui.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.profile.ProfileEntries
import appcard.AppCardUi
import com.talretix.tester.model.App
import com.talretix.tester.model.User
import menuitem.MenuItemUi
import app.ui.MenuAction
import register.RegisterUi
import app.register.state.RegisterState
import app.screen.ScreenBuilder

/**
 * Recomposes one of several screens; [kind] selects which one.
 */
class MultiScreenLambda : (Any?, Any?) -> Any? {
    @JvmField
    val kind: Int
    /**
     * Its runtime type must match kind: App, RegisterState, MenuAction, User, or a List.
     */
    @JvmField
    val payload: Any?
    @JvmField
    val styleConfig: Modifier?
    @JvmField
    val callback: Any?
    @JvmField
    val onClick: Function<*>?
    @JvmField
    val changed: Int
    @JvmField
    val changedAux: Int

    /**
     * kind 2 holds a MenuAction payload and a String callback.
     */
    constructor(menu: MenuAction, value: String, styleConfig: Modifier?, onClick: (Any?) -> Any?, changed: Int, changedAux: Int) {
        kind = 2
        payload = menu
        callback = value
        this.styleConfig = styleConfig
        this.onClick = onClick
        this.changed = changed
        this.changedAux = changedAux
    }

    /**
     * kind 0 holds an App payload and a no-argument callback.
     */
    constructor(app: App, styleConfig: Modifier?, onClick: (Any?) -> Any?, callback: () -> Any?, changed: Int, changedAux: Int) {
        kind = 0
        payload = app
        this.styleConfig = styleConfig
        this.onClick = onClick
        this.callback = callback
        this.changed = changed
        this.changedAux = changedAux
    }

    /**
     * The caller has to pass a kind that fits the payload type and the number of arguments onClick
     * takes, because nothing is checked until invoke.
     */
    constructor(
        payload: Any?,
        styleConfig: Modifier?,
        callback: (() -> Any?)?,
        onClick: Function<*>?,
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
        val composer = composerArg as Composer
        when (kind) {
            // Every branch sets the low bit of changed before updateChangedFlags and passes changedAux as
            // given.
            0 -> AppCardUi.AppCard(payload as App, styleConfig, onClick as (Any?) -> Any?, callback as () -> Any?, composer, updateChangedFlags(changed or 1), changedAux)
            // kind 1 needs a RegisterState payload and a five-argument onClick.
            1 -> RegisterUi.RegisterScreen(payload as RegisterState, styleConfig, callback as () -> Any?, onClick as (Any?, Any?, Any?, Any?, Any?) -> Any?, composer, updateChangedFlags(changed or 1), changedAux)
            // Here callback holds the label String, not a function.
            2 -> MenuItemUi.MenuItem(payload as MenuAction, callback as String, styleConfig, onClick as (Any?) -> Any?, composer, updateChangedFlags(changed or 1), changedAux)
            // kind 3 needs a User payload and a three-argument onClick.
            3 -> ProfileEntries.userBlock(payload as User, styleConfig, callback as () -> Any?, onClick as (Any?, Any?, Any?) -> Any?, composer, updateChangedFlags(changed or 1), changedAux)
            else -> {
                // Every kind other than 0 to 3, including negative values, takes this branch.
                ScreenBuilder.MenuScreen(payload as List<*>, styleConfig, callback as () -> Any?, onClick as (Any?) -> Any?, composer, updateChangedFlags(changed or 1), changedAux)
            }

        }
        return Unit
    }

}
