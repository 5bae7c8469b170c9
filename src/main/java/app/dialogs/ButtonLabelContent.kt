package app.dialogs

import androidx.compose.runtime.Composer
import com.talretix.tester.R
import compose.ResourceComposables
import app.theme.LocalAppColors
import material.ColorPalette
import material.TextComposables

object ButtonLabelContent : (Any?, Any?, Any?) -> Any? {
    override fun invoke(rowScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // The mask 0x51 keeps bits 0, 4 and 6, and only bit 4 may be set: 16 may take skipToGroupEnd(), while
        // 17 always draws. rowScope is never read.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val label = ResourceComposables.stringResource(R.string.f_config_copy, composer)
            composer.startReplaceableGroup(-918957895)
            val colors = composer.consume(LocalAppColors) as ColorPalette
            composer.endReplaceableGroup()
            TextComposables.text(label, null, colors.onPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                131066)
        }
        return Unit
    }
}
