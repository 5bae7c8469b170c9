/*
 * Draws a button label as a composable lambda, reading the app color palette and the button
 * typography from composition locals before emitting text. When the masked change bits equal 16
 * and the composer is skipping, the whole body is skipped and nothing is read or drawn.
 */
package app.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import material.ColorPalette
import material.TextComposables
import material.TypographyLocals
import material.TypographySet
import app.theme.LocalAppColors

class TextLabel(
    @JvmField val text: String,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val host = composer as Composer
        val intValue = (changed as Number).toInt()
        if ((intValue and 0x51) == 16 && host.skipping) {
            host.skipToGroupEnd()
        } else {
            // Each composition-local read sits in its own replace group with a fixed key.
            host.startReplaceGroup(-918957895)
            val colors = host.consume(LocalAppColors) as ColorPalette
            host.endReplaceGroup()
            // Kind 0 is a text button label, otherwise a filled button label.
            val color = if (kind == 0) colors.primary else colors.onPrimary
            host.startReplaceGroup(-1050543200)
            val typography = host.consume(TypographyLocals.localTypography) as TypographySet
            host.endReplaceGroup()
            val style: TextStyle = typography.buttonStyle
            // Only the text, color and style carry values; every other argument is passed as zero
            // or null.
            TextComposables.text(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, host, 0, 0, 65530)
        }
        return Unit
    }
}
