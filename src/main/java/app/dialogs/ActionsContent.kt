package app.dialogs

import N.U0_2
import N.n1_2
import N.x_2
import P.*
import P.o_2
import P.v0_2
import androidx.compose.ui.Modifier as FillElement
import compose.HorizontalAlignElement
import com.talretix.tester.R
import app.graphics.canvas.A_2
import app.graphics.canvas.q_2
import locals.AppLocals
import notice.NoticeDialog
import shapes.AppShapes
import theme.AppTheme
import theme.Spacers
import u0.V_2
import w0.i_2
import y.L_2
import y.p_2

/**
 * Kind 0 draws the icon, title, text and single button. Kind 1 wraps kind 0 in a U0_2 surface, and
 * 2 and 3 hand onClick to other dialogs. Any other value shows NoticeDialog only when onClick is
 * non-null.
 */
class ActionsContent(
    @JvmField val onClick: N8.a_2?,
    @JvmField val kind: Int
) : N8.e_2 {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as o_2
                // This is the same bit test as in DialogContent: 0xb keeps bits 0, 1 and 3, so 2
                // or 6 may take P() while 3 always draws.
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.P()
                } else {
                    val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.a
                    val modifier = androidx.compose.foundation.layout.b_2.d(
                        androidx.compose.foundation.a_2.a(fillModifier, AppTheme.colors(composer).background, A_2.a),
                        AppTheme.spacing(composer).medium
                    )
                    // Column holding the icon, the texts and the button row
                    composer.U(-483455358)
                    val columnPolicy = p_2.a(y.h_2.c, b0.a_2.w, composer)
                    composer.U(-1323940314)
                    val columnHash = composer.P_3
                    val columnLocals = composer.p()
                    val createNode = i_2.b
                    val columnContent = V_2.i(modifier)
                    // Checked once and reused for the row, so a failing check throws before any
                    // node is emitted.
                    val hasApplier = composer.a is P.c_2
                    if (!hasApplier) {
                        P.p_2.F()
                        throw NullPointerException()
                    }
                    composer.X()
                    if (composer.O) {
                        composer.o(createNode)
                    } else {
                        composer.j0()
                    }
                    val setMeasurePolicy = i_2.e
                    P.p_2.S(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = i_2.d
                    P.p_2.S(setLocals, composer, columnLocals)
                    val setHash = i_2.f
                    // The hash is written when O is true, or later when K() differs from
                    // columnHash.
                    if (composer.O || composer.K() != columnHash) {
                        e2.c_2.p(columnHash, composer, columnHash, setHash)
                    }
                    e2.c_2.q(0, columnContent, v0_2(composer), composer, 2058660585)
                    val icon = E5.b_2.K(R.drawable.icon, composer)
                    val centerHorizontally = b0.a_2.x
                    // The icon, title and text each get their own HorizontalAlignElement around
                    // the same centerHorizontally value, so each one is centered on its own.
                    T4.f_2.c(icon, "", HorizontalAlignElement(centerHorizontally), null, null, 0.0f, null, composer, 56, 120)
                    Spacers.vertical(AppTheme.spacing(composer).medium, composer, 0)
                    n1_2.b(H7.l_2.Q(R.string.f_support_dlg_title, composer), HorizontalAlignElement(centerHorizontally),
                        AppTheme.colors(composer).onBackground, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        AppTheme.typography(composer).title, composer, 0, 0, 65528)
                    Spacers.vertical(AppTheme.spacing(composer).medium, composer, 0)
                    val text = H7.l_2.Q(R.string.f_support_dlg_text, composer)
                    val textAlignment = HorizontalAlignElement(centerHorizontally)
                    val bodyStyle = AppTheme.typography(composer).body
                    n1_2.b(text, textAlignment, AppTheme.colors(composer).onBackground, 0L, null, null, null, 0L, null, P0.i_2(3), 0L, 0, false,
                        0, 0, null, bodyStyle, composer, 0, 0, 65016)
                    Spacers.vertical(AppTheme.spacing(composer).medium, composer, 0)
                    // Row with the single button
                    val rowArrangement = y.h_2.b
                    composer.U(693286680)
                    val rowPolicy = L_2.a(rowArrangement, b0.a_2.u, composer)
                    composer.U(-1323940314)
                    val rowHash = composer.P_3
                    val rowLocals = composer.p()
                    val rowContent = V_2.i(fillModifier)
                    if (!hasApplier) {
                        P.p_2.F()
                        throw NullPointerException()
                    }
                    composer.X()
                    if (composer.O) {
                        composer.o(createNode)
                    } else {
                        composer.j0()
                    }
                    P.p_2.S(setMeasurePolicy, composer, rowPolicy)
                    P.p_2.S(setLocals, composer, rowLocals)
                    if (composer.O || composer.K() != rowHash) {
                        e2.c_2.p(rowHash, composer, rowHash, setHash)
                    }
                    rowContent.f(v0_2(composer), composer, 0)
                    composer.U(2058660585)
                    // The fourth color is onPrimary unchanged, whereas DialogContent passes it
                    // through q_2.b with 0.5.
                    val buttonColors = N.i_2(AppTheme.colors(composer).primary, AppTheme.colors(composer).onPrimary,
                        q_2.b(0.5f, AppTheme.colors(composer).primary), AppTheme.colors(composer).onPrimary)
                    // Every instance uses the single buttonContent held by DialogSingletons.
                    val buttonContent = DialogSingletons.buttonContent
                    // onClick may be null and is passed on as it is.
                    x_2.a(onClick, null, false, null, buttonColors, null, null, null, null, buttonContent, composer, 805306368, 494)
                    // Closes the row, then the column, the reverse of the opening order.
                    e2.c_2.t(composer, false, true, false, false)
                    e2.c_2.t(composer, false, true, false, false)
                }
            }
            1 -> {
                val composer = composerArg as o_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.P()
                } else {
                    composer.U(1568735935)
                    val shapes = composer.m(AppLocals.shapes) as AppShapes
                    composer.t(false)
                    // The inner ActionsContent keeps the same onClick and uses kind 0.
                    U0_2.a(null, D.e_2.a(shapes.dialogCorner), 0L, 0L, 0.0f, X.g_2.b(composer, -373415963, ActionsContent(onClick, 0)), composer,
                        12582912, 125)
                }
            }
            2 -> {
                val composer = composerArg as o_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.P()
                } else {
                    NoticeDialog.show(onClick, composer, 0)
                }
            }
            3 -> {
                val composer = composerArg as o_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.P()
                } else {
                    // onClick is forwarded here even when it is null.
                    NoticeDialog.show(onClick, composer, 0)
                }
            }
            else -> {
                val composer = composerArg as o_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.P()
                } else {
                    val click = onClick
                    // When onClick is null, this branch emits nothing.
                    if (click != null) {
                        NoticeDialog.show(click, composer, 0)
                    }
                }
            }
        }
        // Every kind returns the same A8.l_2.a value.
        return A8.l_2.a
    }
}
