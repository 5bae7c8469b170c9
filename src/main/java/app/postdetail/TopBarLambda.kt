/*
 * Draws one top-bar icon button, choosing the signed-in or signed-out icon from the captured flag.
 * Each branch keeps its click handler in the composer's remembered slot as a PopupVisibilitySetter
 * bound to its own MutableState. The handler is built on the first composition and reused
 * afterward. When the changed flags allow it, the whole body is skipped.
 */
package app.postdetail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.feedback.PopupVisibilitySetter
import material.ButtonComposables

class TopBarLambda(
    private val signedIn: Boolean,
    private val signedInContent: MutableState<Boolean?>,
    private val signedOutContent: MutableState<Boolean?>,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The first argument is unused. The second must be a Composer and the third a Number, or
        // the casts throw.
        val composer = p2 as Composer
        // Example of the check below: changed = 16 gives 16 and 0x51 = 16, so the body can be
        // skipped. changed = 17 gives 17, so the body is drawn.
        val changed = (p3 as Number).toInt()
        // Nothing changed and the composer may skip: reuse the previous output
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Composer.Empty is the value rememberedValue() returns when nothing has been stored
            // in the slot yet.
            val empty = Composer.Empty
            if (this.signedIn) {
                // Each startReplaceableGroup call in this branch is matched by a later endReplaceableGroup() in the same branch, so
                // keep them paired when editing.
                composer.startReplaceableGroup(-762816901)
                // This inner group encloses only the remembered handler, and it closes before the
                // button is drawn.
                composer.startReplaceableGroup(-163153242)
                // A new PopupVisibilitySetter is built only when rememberedValue() returns Composer.Empty, and otherwise
                // the earlier object is reused.
                var onClick = composer.rememberedValue()
                if (onClick === empty) {
                    onClick = PopupVisibilitySetter(
                        this.signedInContent,
                        7,
                    )
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceableGroup()
                // The remembered handler is cast to a no-argument function and passed to the
                // button as its click action.
                ButtonComposables.iconButton(
                    onClick as () -> Unit,
                    null,
                    false,
                    null,
                    null,
                    TopBarIcons.signedInIcon,
                    composer,
                    196614,
                    30,
                )
                composer.endReplaceableGroup()
            } else {
                // This branch uses group keys different from the signed-in branch, so when
                // signedIn flips, the composer treats the group as new content rather than reusing
                // the other branch's slots.
                composer.startReplaceableGroup(-762582789)
                composer.startReplaceableGroup(-163145690)
                var onClick = composer.rememberedValue()
                if (onClick === empty) {
                    // The signed-out handler is bound to signedOutContent and takes 8 where the
                    // signed-in one takes 7.
                    onClick = PopupVisibilitySetter(
                        this.signedOutContent,
                        8,
                    )
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceableGroup()
                ButtonComposables.iconButton(
                    onClick as () -> Unit,
                    null,
                    false,
                    null,
                    null,
                    TopBarIcons.signedOutIcon,
                    composer,
                    196614,
                    30,
                )
                composer.endReplaceableGroup()
            }
        }
        return Unit
    }
}
