package app.tester.ui2

import N.U0_2
import N.n1_2
import N.x_2
import P.*
import P.o_2
import P.v0_2
import clickaction.ClickLambda
import com.talretix.tester.model.Tester
import composeoutline.ComposeOutlines
import dimens.Dimensions
import fieldicon.FieldIconLambda
import locals.AppLocals
import theme.AppTheme
import theme.Spacers
import u0.V_2
import valuechange.ValueChangeLambda
import y.L_2
import y.p_2

/**
 * Kind 0 lays out the title, the tester's e-mail field and a row of two buttons;
 * any other kind wraps that layout in a shaped container.
 */
class TesterCardLambda(
    val kind: Int,
    val onClickButton: () -> Unit,
    val onClickIcon: Function1<*, *>,
    val onClickAction: Function1<*, *>,
    val tester: Tester,
) : (o_2, Int) -> Unit {

    /**
     * A non-zero kind wraps a new kind-0 instance with the same callbacks and tester, so both
     * kinds share one layout.
     */
    override fun invoke(composer: o_2, changed: Int) {
        when (kind) {
            0 -> {
                // 0xb keeps bits 0, 1 and 3; the result is 2 only when bit 1 is set and bits 0 and
                // 3 are clear, and only then is composer.B() checked.
                if ((changed and 0xb) == 2 && composer.B()) {
                    composer.P()
                } else {
                    val fillWidth = androidx.compose.foundation.layout.c_2.a
                    val columnModifier =
                        androidx.compose.foundation.layout.b_2.d(fillWidth, AppTheme.spacing(composer).medium)
                    composer.U(-483455358)
                    val columnPolicy = p_2.a(y.h_2.c, b0.a_2.w, composer)
                    composer.U(-1323940314)
                    val columnKeyHash = composer.P_3
                    val columnLocals = composer.p()
                    val nodeFactory = w0.i_2.b
                    val columnContent = V_2.i(columnModifier)
                    // Checked once and reused for the row; when false, P.p_2.F() runs and a
                    // NullPointerException is thrown.
                    val validApplier = composer.a is P.c_2
                    if (!validApplier) {
                        P.p_2.F()
                        throw NullPointerException()
                    }
                    composer.X()
                    if (composer.O) {
                        composer.o(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    // The column and the row use the same three setters, applied in the order
                    // measure policy, locals, key hash.
                    val setMeasurePolicy = w0.i_2.e
                    P.p_2.S(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = w0.i_2.d
                    P.p_2.S(setLocals, composer, columnLocals)
                    val setKeyHash = w0.i_2.f
                    // The key hash is applied only when composer.O is true or the value from
                    // composer.K() differs.
                    if (composer.O || composer.K() != columnKeyHash) {
                        ComposeOutlines.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    ComposeOutlines.startContent(0, columnContent, v0_2(composer), composer, 2058660585)
                    // Title, e-mail field and button row are emitted in this order, separated by
                    // medium spacers.
                    n1_2.b(H7.l_2.Q(2131755129, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, AppTheme.typography(composer).titleStyle, composer, 0, 0, 65534)
                    Spacers.space(AppTheme.spacing(composer).medium, composer, 0)
                    // The field shows tester.email, plus a slot built from FieldIconLambda kind 1
                    // with onClickIcon and tester.
                    N.v0_2.a(tester.email, ValueChangeLambda(1), null, false, true, null, null, null, null,
                        X.g_2.b(composer, 251290991, FieldIconLambda(1, onClickIcon, tester)), null, null, null,
                        false, null, null, null, false, 0, 0, null, null, null, composer, 805330992, 0, 0, 8388076)
                    Spacers.space(AppTheme.spacing(composer).medium, composer, 0)
                    val rowArrangement = y.h_2.b
                    composer.U(693286680)
                    val rowPolicy = L_2.a(rowArrangement, b0.a_2.u, composer)
                    composer.U(-1323940314)
                    val rowKeyHash = composer.P_3
                    val rowLocals = composer.p()
                    // The row takes the unpadded full-width modifier; only the column adds medium
                    // padding.
                    val rowContent = V_2.i(fillWidth)
                    if (!validApplier) {
                        P.p_2.F()
                        throw NullPointerException()
                    }
                    composer.X()
                    if (composer.O) {
                        composer.o(nodeFactory)
                    } else {
                        composer.j0()
                    }
                    P.p_2.S(setMeasurePolicy, composer, rowPolicy)
                    P.p_2.S(setLocals, composer, rowLocals)
                    if (composer.O || composer.K() != rowKeyHash) {
                        ComposeOutlines.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    ComposeOutlines.startContent(0, rowContent, v0_2(composer), composer, 2058660585)
                    val firstContent = ButtonContents.firstButton
                    val onClick = onClickButton
                    x_2.f(onClick, null, false, null, null, null, null, null, null, firstContent, composer,
                        805306368, 510)
                    // The second button wraps onClickAction, tester and onClickButton in
                    // ClickLambda kind 2, while the first button calls onClickButton directly.
                    x_2.a(ClickLambda(onClickAction, tester, onClick, 2), null, false, null, null, null, null, null,
                        null, ButtonContents.secondButton, composer, 805306368, 510)
                    // Two endGroups calls close the row and then the column, matching the two
                    // startContent calls; keep them paired.
                    ComposeOutlines.endGroups(composer, false, true, false, false)
                    ComposeOutlines.endGroups(composer, false, true, false, false)
                }
            }

            else -> {
                if ((changed and 0xb) == 2 && composer.B()) {
                    composer.P()
                } else {
                    composer.U(1568735935)
                    // This read sits between composer.U and composer.t(false); the cast throws
                    // ClassCastException if that local holds another type.
                    val dimensions = composer.m(AppLocals.localDimensions) as Dimensions
                    composer.t(false)
                    // The corner radius from the provided dimensions sets the container's shape.
                    val shape = D.e_2.a(dimensions.cornerRadius)
                    U0_2.a(null, shape, 0L, 0L, 0.0f,
                        X.g_2.b(composer, -2076649220,
                            TesterCardLambda(0, onClickButton, onClickIcon, onClickAction, tester)),
                        composer, 12582912, 125)
                }
            }
        }
    }
}
