package ui.screen

import N.T_2
import N.n1_2
import N.p_2
import P.*
import P.o_2
import appcard.AppCardUi
import components.Spacing
import dimens.Dimensions
import screens.ScreenBuilder
import theme.ThemeLocals

/**
 * Content of the send feedback button: an icon, a gap and the label.
 */
object SendFeedbackButtonContent : N8.f_2 {
    override fun f(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as o_2
        val changed = (changedArg as Number).toInt()
        // For example, changed 0x10 with composer.B() true skips to composer.P(). 0x11 masks to
        // 0x11 and draws the content.
        if ((changed and 0x51) == 16 && composer.B()) {
            composer.P()
        } else {
            T_2.b(AppCardUi.sendIcon(), "send feedback", null, 0L, composer, 48, 12)
            // Each U call is paired with the t(false) after a single value read.
            composer.U(1568735935)
            val dimensions = composer.m(ThemeLocals.localDimensions) as Dimensions
            composer.t(false)
            Spacing.Space(dimensions.spacing, composer, 0)
            val label = ScreenBuilder.resolveString(2131755381, composer)
            composer.U(-918957895)
            val colors = composer.m(ThemeLocals.localColors) as p_2
            composer.t(false)
            n1_2.b(label, null, colors.s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                131066)
        }
        return A8.l_2.a
    }

}
