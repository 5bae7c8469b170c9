package ui.screen

import androidx.compose.runtime.Composer
import appcard.AppCardUi
import com.talretix.tester.R
import components.Spacing
import compose.ResourceComposables
import dimens.Dimensions
import material.ColorPalette
import material.IconComposables
import material.TextComposables
import app.tester.theme.locals.LocalDimens
import app.theme.LocalAppColors

/**
 * Content of the send feedback button: an icon, a gap and the label.
 */
object SendFeedbackButtonContent : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // For example, changed 0x10 with composer.skipping true skips to composer.skipToGroupEnd(). 0x11 masks to
        // 0x11 and draws the content.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            IconComposables.icon(AppCardUi.sendIcon(), "send feedback", null, 0L, composer, 48, 12)
            // Each startReplaceableGroup call is paired with the endReplaceableGroup after a single value read.
            composer.startReplaceableGroup(1568735935)
            val dimensions = composer.consume(LocalDimens) as Dimensions
            composer.endReplaceableGroup()
            Spacing.Space(dimensions.spacing, composer, 0)
            val label = ResourceComposables.stringResource(R.string.send_feedback, composer)
            composer.startReplaceableGroup(-918957895)
            val colors = composer.consume(LocalAppColors) as ColorPalette
            composer.endReplaceableGroup()
            TextComposables.text(label, null, colors.onPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                131066)
        }
        return Unit
    }

}
