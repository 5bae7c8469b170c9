/*
 * Renders one of six button composables, chosen by kind, with a stored click handler, modifier and
 * flag values. Objects built with the primary constructor keep kind 0 and draw
 * AppListPrimaryButton; the secondary constructor sets kind after delegating.
 */
package app.tester.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.tester.ui.apply.ApplyTesterButton
import app.tester.ui.apps.AppListPrimaryButton
import app.tester.ui.apps.AppListSecondaryButton
import app.tester.ui.feed.PostActionButton
import app.tester.ui.feed.PostDoneButton
import app.tester.ui.signin.SignInButton

class ClickActionContent(
    onClick: () -> Unit,
    modifier: Modifier,
    changed: Int,
    flags: Int
) : (Composer, Int) -> Unit {
    /**
     * Mutable only so that the secondary constructor can assign it after the primary constructor
     * has run.
     */
    private var kind: Int = 0
    private val onClick: () -> Unit = onClick
    private val modifier: Modifier = modifier
    private val changed: Int = changed
    private val flags: Int = flags

    constructor(modifier: Modifier, onClick: () -> Unit, changed: Int, flags: Int, kind: Int) : this(onClick, modifier, changed, flags) {
        this.kind = kind
    }

    override fun invoke(p1: Composer, p2: Int) {
        // Each branch sets the lowest bit of changed, passes it through updateChangedFlags, then
        // calls its button. Kinds outside 0 to 4, such as 5 or -1, fall to AppListSecondaryButton.
        when (kind) {
            0 -> {
                AppListPrimaryButton(updateChangedFlags(this.changed or 1), this.flags, this.onClick, p1, this.modifier)
            }
            1 -> {
                ApplyTesterButton(updateChangedFlags(this.changed or 1), this.flags, this.onClick, p1, this.modifier)
            }
            2 -> {
                PostDoneButton(updateChangedFlags(this.changed or 1), this.flags, this.onClick, p1, this.modifier)
            }
            3 -> {
                PostActionButton(updateChangedFlags(this.changed or 1), this.flags, this.onClick, p1, this.modifier)
            }
            4 -> {
                SignInButton(updateChangedFlags(this.changed or 1), this.flags, this.onClick, p1, this.modifier)
            }
            else -> {
                AppListSecondaryButton(updateChangedFlags(this.changed or 1), this.flags, this.onClick, p1, this.modifier)
            }
        }
    }
}
