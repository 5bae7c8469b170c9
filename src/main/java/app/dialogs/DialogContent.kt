package app.dialogs

import N.U0_2
import N.n1_2
import N.x_2
import P.*
import P.o_2
import P.v0_2
import androidx.compose.ui.Modifier as FillElement
import app.graphics.canvas.A_2
import app.graphics.canvas.q_2
import locals.AppLocals
import shapes.AppShapes
import theme.AppTheme
import theme.Spacers
import u0.V_2
import w0.i_2
import y.L_2
import y.p_2

/**
 * Draws a two-button dialog. Kind 0 is the inner content. Every other kind wraps that content in a
 * U0_2 surface with the dialog corner shape.
 */
class DialogContent(
    @JvmField val title: String?,
    @JvmField val body: String,
    @JvmField val onPrimaryClick: N8.a_2,
    @JvmField val onSecondaryClick: N8.a_2,
    @JvmField val primaryLabel: String,
    @JvmField val secondaryLabel: String,
    @JvmField val kind: Int
) : N8.e_2 {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as o_2
                // The mask 0xb keeps bits 0, 1 and 3, so the test needs bit 1 set and the other
                // two clear. For example, 6 gives 2 and may take the P() branch, while 7 gives 3
                // and always draws.
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.P()
                } else {
                    val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.a
                    val modifier = androidx.compose.foundation.layout.b_2.d(
                        androidx.compose.foundation.a_2.a(fillModifier, AppTheme.colors(composer).background, A_2.a),
                        AppTheme.spacing(composer).medium
                    )
                    // Column holding the title, the body and the button row
                    composer.U(-483455358)
                    val columnPolicy = p_2.a(y.h_2.c, b0.a_2.w, composer)
                    composer.U(-1323940314)
                    val columnHash = composer.P_3
                    val columnLocals = composer.p()
                    val createNode = i_2.b
                    val columnContent = V_2.i(modifier)
                    // Computed once for the column and reused for the row, so a failing check
                    // throws before either layout emits a node.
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
                    // The hash is written when O is true, and afterwards only when K() returns a
                    // value other than columnHash.
                    if (composer.O || composer.K() != columnHash) {
                        e2.c_2.p(columnHash, composer, columnHash, setHash)
                    }
                    e2.c_2.q(0, columnContent, v0_2(composer), composer, 2058660585)
                    // Paired with the t(false) after the title block, which runs whether or not
                    // the title is drawn.
                    composer.U(1789619491)
                    val titleText = title
                    // The title and the medium spacer after it appear only when title is non-null
                    // and r0 returns false. Otherwise the body starts directly under the padding.
                    if (titleText != null && !V8.e_2.r0(titleText)) {
                        n1_2.b(titleText, null, AppTheme.colors(composer).onBackground, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, AppTheme.typography(composer).title, composer, 0, 0, 65530)
                        Spacers.vertical(AppTheme.spacing(composer).medium, composer, 0)
                    }
                    composer.t(false)
                    val bodyColor = AppTheme.colors(composer).onBackground
                    val bodyStyle = AppTheme.typography(composer).body
                    n1_2.b(body, null, bodyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0,
                        65530)
                    Spacers.vertical(AppTheme.spacing(composer).large, composer, 0)
                    // Row with the two buttons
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
                    val primaryContent = X.g_2.b(composer, 1184109358, ButtonLabel(primaryLabel, 0))
                    val primaryClick = onPrimaryClick
                    x_2.f(primaryClick, null, false, null, null, null, null, null, null, primaryContent, composer, 805306368, 510)
                    Spacers.horizontal(AppTheme.spacing(composer).small, composer, 0)
                    // Remembered action that runs both click handlers
                    composer.U(1722211040)
                    val secondaryClick = onSecondaryClick
                    // Both handlers are compared because the stored action captures both, so a
                    // change to either one rebuilds it.
                    val changed = composer.g(secondaryClick) or composer.g(primaryClick)
                    var remembered = composer.K()
                    // A K() result identical to P.k_2.a also forces a build. The action is
                    // therefore created on the first pass and stored with g0, and later passes
                    // reuse it.
                    if (changed || remembered === P.k_2.a) {
                        // The secondary handler is passed before the primary one, and
                        // CombinedAction receives them in that order.
                        remembered = CombinedAction(0, secondaryClick, primaryClick)
                        composer.g0(remembered)
                    }
                    val combinedClick = remembered as N8.a_2
                    composer.t(false)
                    // This button receives the combined action, not onSecondaryClick alone. Its
                    // last two colors are primary and onPrimary, each passed through q_2.b with
                    // 0.5.
                    x_2.a(combinedClick, null, false, null,
                        N.i_2(AppTheme.colors(composer).primary, AppTheme.colors(composer).onPrimary, q_2.b(0.5f, AppTheme.colors(composer).primary),
                            q_2.b(0.5f, AppTheme.colors(composer).onPrimary)), null, null, null, null,
                        X.g_2.b(composer, -232723365, ButtonLabel(secondaryLabel, 1)), composer, 805306368, 494)
                    // Closes the row, then the column, in the reverse of the order they were
                    // opened.
                    e2.c_2.t(composer, false, true, false, false)
                    e2.c_2.t(composer, false, true, false, false)
                }
            }
            else -> {
                val composer = composerArg as o_2
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.B()) {
                    composer.P()
                } else {
                    composer.U(1568735935)
                    val shapes = composer.m(AppLocals.shapes) as AppShapes
                    composer.t(false)
                    val shape = D.e_2.a(shapes.dialogCorner)
                    // The inner DialogContent gets the same fields with kind 0, so the wrapper and
                    // its content always show the same texts and handlers.
                    U0_2.a(null, shape, 0L, 0L, 0.0f,
                        X.g_2.b(composer, -1834950299, DialogContent(title, body, onPrimaryClick, onSecondaryClick, primaryLabel, secondaryLabel, 0)),
                        composer, 12582912, 125)
                }
            }
        }
        // Every kind returns the same A8.l_2.a value.
        return A8.l_2.a
    }
}
