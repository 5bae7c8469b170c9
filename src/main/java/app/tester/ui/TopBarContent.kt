/*
 * Draws CountLabel for the stored count with horizontal padding read from the LocalDimens
 * composition local, unless the change flags and the composer allow the whole body to be skipped.
 */
@file:OptIn(InternalComposeApi::class)

package app.tester.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import app.tester.theme.locals.LocalDimens
import app.tester.ui.apps.CountLabel

class TopBarContent(
    title: Long
) : (RowScope, Composer, Int) -> Unit {
    private val title: Long = title

    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            val modifier = Modifier
            p2.startReplaceableGroup(1568735935)
            // The dimens are read through consume inside their own replaceable group before the
            // label is composed.
            val dimens = p2.consume(LocalDimens)
            p2.endReplaceableGroup()
            CountLabel(
                title,
                modifier.padding(horizontal = dimens.horizontalPadding),
                p2,
                0,
                0
            )
        }
    }
}
