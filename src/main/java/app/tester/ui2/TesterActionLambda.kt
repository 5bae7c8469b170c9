/*
 * Captures a tester, an approve handler and change flags, and when invoked calls TesterItem for
 * kind 0 or ActionButton for any other kind with those same arguments. The changed argument is
 * ignored; the stored flags with bit 0 set are passed instead.
 */
package app.tester.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.talretix.tester.model.Tester

/**
 * Re-runs the tester item (kind 0) or the action button (other kinds) with the captured arguments.
 */
class TesterActionLambda(
    val tester: Tester,
    val onClickApprove: () -> Unit,
    val changedFlags: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> TesterItem(
                tester,
                onClickApprove,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
            else -> ActionButton(
                tester,
                onClickApprove,
                composer,
                updateChangedFlags(changedFlags or 1),
            )
        }
    }
}
