/*
 * Supplies the label content for buttons as a function of a row scope, a composer and a change
 * mask, with the instance's kind choosing the string resource. Kind 0 shows cancel, kinds 1 and 2
 * both show approve, and any other kind shows delete. Every branch either skips to the group end,
 * when the composer reports nothing to redo, or emits a single text. The scope argument is never
 * read, and the four shared instances in the companion cover kinds 0 to 3.
 */
package app.tester.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.talretix.tester.R
import compose.ResourceComposables
import material.TextComposables

/**
 * Label content of the text button and the buttons; [kind] selects the label.
 */
class ButtonLambda(val kind: Int) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Any kind other than 0, 1 and 2 falls to the else branch, so a new kind added without its
        // own branch shows the delete label.
        when (kind) {
            // 0x51 keeps bits 0, 4 and 6, and the result is 16 only when bit 4 is set and bits 0
            // and 6 are clear. Only then is composer.skipping checked, and if true
            // composer.skipToGroupEnd() runs and no label is emitted.
            0 ->
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the string resource differs between the four branches; every other
                    // argument passed to TextComposables.text is the same in each.
                    TextComposables.text(ResourceComposables.stringResource(R.string.cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070)
                }
            1 ->
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextComposables.text(ResourceComposables.stringResource(R.string.approve, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            // Kind 2 emits exactly what kind 1 does, so BUTTON and BUTTON_ALT render the same
            // approve label.
            2 ->
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextComposables.text(ResourceComposables.stringResource(R.string.approve, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            else ->
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextComposables.text(ResourceComposables.stringResource(R.string.delete, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070)
                }
        }
    }

    /**
     * The instances hold no state beyond kind, so one object per kind can be shared by every
     * caller; TesterCardLambda uses TEXT_BUTTON for its first button and BUTTON for its second.
     */
    companion object {
        @JvmField
        val TEXT_BUTTON = ButtonLambda(0)

        @JvmField
        val BUTTON = ButtonLambda(1)

        @JvmField
        val BUTTON_ALT = ButtonLambda(2)

        @JvmField
        val BUTTON_DELETE = ButtonLambda(3)
    }
}
