/*
 * Composes a tester card in two kinds. Kind 0 emits a column holding a title, a spacer, an
 * outlined text field showing the tester's e-mail with an icon lambda, another spacer and a row
 * with a text button and a filled button. Any other kind reads the dimensions local and draws a
 * rounded surface whose content is a new kind 0 instance carrying the same fields. The column and
 * row nodes are built step by step: open groups, compute the measure policy, check the applier,
 * create or reuse the node, set policy, locals and key hash, run the modifier materializer, and
 * later close both with endGroups.
 */
@file:OptIn(InternalComposeApi::class)

package app.tester.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.tester.viewmodel.PopupAction
import com.talretix.tester.R
import com.talretix.tester.model.Tester
import compose.GroupHelpers
import compose.ResourceComposables
import dimens.Dimensions
import fieldicon.FieldIconLambda
import layout.LayoutOps
import layout.MeasurePolicies
import material.ButtonComposables
import material.SurfaceComposables
import material.TextComposables
import material.TextFieldComposables
import node.NodeOps
import runtime.ComposeOps
import theme.AppTheme
import app.tester.theme.locals.LocalDimens
import app.ui.VerticalSpacer
import valuechange.ValueChangeLambda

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
) : (Composer, Int) -> Unit {

    /**
     * Both branches read changed only for the skip test; everything else comes from the captured
     * fields.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // 0xb keeps bits 0, 1 and 3; the result is 2 only when bit 1 is set and bits 0 and
                // 3 are clear, and only then is composer.skipping checked.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // fillWidth is used twice: padded for the column and bare as the row modifier,
                    // so the row fills the column's width inside that padding.
                    val fillWidth = Modifier.fillMaxWidth()
                    val columnModifier =
                        fillWidth.padding(AppTheme.spacing(composer).medium)
                    // The groups opened here stay open until the endGroups calls at the end of
                    // this branch, so any early return placed between them would leave the
                    // composer's groups unclosed.
                    composer.startReplaceableGroup(-483455358)
                    val columnPolicy = MeasurePolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    // The key hash and the composition-local map are read before the node is
                    // started so that the values written to the node below describe this position
                    // in the composition.
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val nodeFactory = NodeOps.factory
                    val columnContent = LayoutOps.modifierMaterializerOf(columnModifier)
                    // Checked once and reused for the row; when false, ComposeOps.invalidApplier() runs and a
                    // NullPointerException is thrown.
                    val validApplier = composer.applier is Applier<*>
                    if (!validApplier) {
                        ComposeOps.invalidApplier()
                        throw NullPointerException()
                    }
                    // startReusableNode comes first, then createNode when the composer is
                    // inserting new content or useNode when it is revisiting an existing node, so
                    // the setters that follow act on that node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    // The measure policy and the locals are set on every pass through here; only
                    // the key hash is guarded by the check below.
                    ComposeOps.set(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = NodeOps.setLocals
                    ComposeOps.set(setLocals, composer, columnLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is applied only when composer.inserting is true or the value
                    // from composer.rememberedValue() differs.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        GroupHelpers.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    // The content emitted after this call, up to the endGroups calls, is composed
                    // inside the column: title, spacers, text field and row.
                    GroupHelpers.invokeContent(0, columnContent, SkippableUpdater<Any?>(composer), composer, 2058660585)
                    TextComposables.text(ResourceComposables.stringResource(R.string.title_tester, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, AppTheme.typography(composer).title, composer, 0, 0, 65534)
                    VerticalSpacer(AppTheme.spacing(composer).medium, composer, 0)
                    // The field shows tester.email with ValueChangeLambda(1) as its change
                    // handler; the icon content is wrapped through composableLambda under a fixed
                    // key and receives onClickIcon and tester.
                    TextFieldComposables.outlinedTextField(tester.email, ValueChangeLambda(1), null, false, true, null, null, null, null,
                        composableLambda(composer, 251290991, true, FieldIconLambda(1, onClickIcon, tester)), null, null, null,
                        false, null, null, null, false, 0, 0, null, null, null, composer, 805330992, 0, 0, 8388076)
                    VerticalSpacer(AppTheme.spacing(composer).medium, composer, 0)
                    // The row repeats the column's node steps with the row measure policy, reusing
                    // the same node factory and setters.
                    val rowArrangement = Arrangement.Start
                    composer.startReplaceableGroup(693286680)
                    val rowPolicy = MeasurePolicies.rowMeasurePolicy(rowArrangement, Alignment.Top, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowContent = LayoutOps.modifierMaterializerOf(fillWidth)
                    // validApplier was computed once for the column, and the row reuses that
                    // result instead of checking the applier again.
                    if (!validApplier) {
                        ComposeOps.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.set(setMeasurePolicy, composer, rowPolicy)
                    ComposeOps.set(setLocals, composer, rowLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        GroupHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    GroupHelpers.invokeContent(0, rowContent, SkippableUpdater<Any?>(composer), composer, 2058660585)
                    // The two labels come from shared ButtonLambda instances: TEXT_BUTTON shows
                    // cancel and BUTTON shows approve.
                    val firstContent = ButtonLambda.TEXT_BUTTON
                    val onClick = onClickButton
                    ButtonComposables.textButton(onClick, null, false, null, null, null, null, null, null, firstContent, composer,
                        805306368, 510)
                    // The second button wraps onClickAction, tester and onClickButton in
                    // PopupAction kind 2, while the first button calls onClickButton directly.
                    ButtonComposables.button(PopupAction(onClickAction, tester, onClick, 2), null, false, null, null, null, null, null,
                        null, ButtonLambda.BUTTON, composer, 805306368, 510)
                    // Two endGroups calls close the row and then the column, matching the two
                    // invokeContent calls; keep them paired.
                    GroupHelpers.endGroups(composer, false, true, false, false)
                    GroupHelpers.endGroups(composer, false, true, false, false)
                }
            }

            else -> {
                // Same skip test as kind 0, applied to the change mask of this outer call.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(1568735935)
                    // This read sits between startReplaceableGroup and endReplaceableGroup; the cast
                    // throws ClassCastException if that local holds another type.
                    val dimensions = composer.consume(LocalDimens) as Dimensions
                    composer.endReplaceableGroup()
                    // The corner radius comes from the dimensions local, so the card's rounding
                    // follows whatever LocalDimens provides at this point in the tree.
                    val shape = RoundedCornerShape(dimensions.cornerRadius)
                    // The content is a fresh kind 0 TesterCardLambda built from the same four
                    // captured values, so this branch never draws the column itself and only hosts
                    // it inside the surface.
                    SurfaceComposables.surface(null, shape, 0L, 0L, 0.0f,
                        composableLambda(composer, -2076649220, true,
                            TesterCardLambda(0, onClickButton, onClickIcon, onClickAction, tester)),
                        composer, 12582912, 125)
                }
            }
        }
    }
}
