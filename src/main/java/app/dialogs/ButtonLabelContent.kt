package app.dialogs

import N.n1_2
import N.p_2
import P.*
import P.o_2
import com.talretix.tester.R
import locals.AppLocals

object ButtonLabelContent : N8.f_2 {
    override fun f(rowScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as o_2
        val changed = (changedArg as Number).toInt()
        // The mask 0x51 keeps bits 0, 4 and 6, and only bit 4 may be set: 16 may take P(), while
        // 17 always draws. rowScope is never read.
        if ((changed and 0x51) == 16 && composer.B()) {
            composer.P()
        } else {
            val label = H7.l_2.Q(R.string.f_config_copy, composer)
            composer.U(-918957895)
            val colors = composer.m(AppLocals.colors) as p_2
            composer.t(false)
            n1_2.b(label, null, colors.s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                131066)
        }
        return A8.l_2.a
    }
}
