/*
 * Acts as a composable lambda that takes a Composer and a changed value, in one of two forms
 * chosen by the constructor that built it. Kind 0 renders a confirm dialog from a title string, up
 * to three more strings and two callbacks. Kind 1 renders profile content from a user, an item
 * list, a menu state and three callbacks. Both forms share the same untyped fields, so invoke
 * casts each field back to the type its constructor stored, then passes startIndex with its lowest
 * bit set, together with flags.
 */
package app.dialogs

import app.profile.ProfileEntries
import appcore.DialogComposables
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.talretix.tester.model.User
import menu.MenuState

class ShareDialogContent : (Any?, Any?) -> Any? {
    @JvmField val kind: Int
    @JvmField val payload: Any?
    @JvmField val items: Any?
    @JvmField val state: Any?
    @JvmField val onFirst: () -> Any?
    @JvmField val onSecond: () -> Any?
    @JvmField val onThird: Any?
    @JvmField val startIndex: Int
    @JvmField val flags: Int

    constructor(
        payload: User?,
        items: List<*>,
        state: MenuState?,
        onFirst: () -> Any?,
        onSecond: () -> Any?,
        onThird: (Any?) -> Any?,
        startIndex: Int,
        flags: Int,
    ) {
        // The kind fixed here is the only thing that tells invoke which casts are valid.
        kind = 1
        this.payload = payload
        this.items = items
        this.state = state
        this.onFirst = onFirst
        this.onSecond = onSecond
        this.onThird = onThird
        this.startIndex = startIndex
        this.flags = flags
    }

    /**
     * The parameter order differs from the kind 1 constructor. onThird is a String here but a
     * one-argument function for kind 1, so invoke casts it per kind.
     */
    constructor(
        payload: String,
        items: String?,
        state: String?,
        onThird: String?,
        onFirst: () -> Any?,
        onSecond: () -> Any?,
        startIndex: Int,
        flags: Int,
    ) {
        kind = 0
        this.payload = payload
        this.items = items
        this.state = state
        this.onThird = onThird
        this.onFirst = onFirst
        this.onSecond = onSecond
        this.startIndex = startIndex
        this.flags = flags
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val host = composer as Composer
        // Setting bit 1 before updateChangedFlags means the callee always receives that bit,
        // whatever startIndex holds.
        val i = updateChangedFlags(startIndex or 1)
        when (kind) {
            // The argument order matches the kind 0 constructor: payload, items, state, onThird,
            // then the two callbacks.
            0 -> DialogComposables.confirmDialog(payload as String, items as String?, state as String?, onThird as String?, onFirst, onSecond, host, i, flags)
            else -> ProfileEntries.profileContent(payload as User?, items as List<*>, state as MenuState?, onFirst, onSecond, onThird as (Any?) -> Any?, host, i, flags)
        }
        return Unit
    }
}
