package app.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import compose.GroupHelpers
import layout.LayoutOps
import layout.MeasurePolicies
import app.tester.theme.locals.LocalDimens
import dimens.Dimensions
import material.ButtonComposables
import material.SurfaceComposables
import material.TextComposables
import node.NodeOps
import runtime.ComposeOps
import theme.AppTheme
import app.ui.HorizontalSpacer
import app.ui.VerticalSpacer

/**
 * Draws a two-button dialog. Kind 0 is the inner content. Every other kind wraps that content in a
 * Surface with the dialog corner shape.
 */
class DialogContent(
    @JvmField val title: String?,
    @JvmField val body: String,
    @JvmField val onPrimaryClick: () -> Any?,
    @JvmField val onSecondaryClick: () -> Any?,
    @JvmField val primaryLabel: String,
    @JvmField val secondaryLabel: String,
    @JvmField val kind: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                // The mask 0xb keeps bits 0, 1 and 3, so the test needs bit 1 set and the other
                // two clear. For example, 6 gives 2 and may take the skipToGroupEnd() branch, while 7 gives 3
                // and always draws.
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillModifier: Modifier = Modifier.fillMaxWidth()
                    val modifier = fillModifier.background(AppTheme.colors(composer).background, RectangleShape)
                        .padding(AppTheme.spacing(composer).medium)
                    // Column holding the title, the body and the button row
                    composer.startReplaceableGroup(-483455358)
                    val columnPolicy = MeasurePolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val createNode = NodeOps.factory
                    val columnContent = LayoutOps.modifierMaterializerOf(modifier)
                    // Computed once for the column and reused for the row, so a failing check
                    // throws before either layout emits a node.
                    val hasApplier = composer.applier is Applier<*>
                    if (!hasApplier) {
                        ComposeOps.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    ComposeOps.set(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = NodeOps.setLocals
                    ComposeOps.set(setLocals, composer, columnLocals)
                    val setHash = NodeOps.setKeyHash
                    // The hash is written when inserting, and afterwards only when rememberedValue() returns a
                    // value other than columnHash.
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        GroupHelpers.updateKeyHash(columnHash, composer, columnHash, setHash)
                    }
                    GroupHelpers.invokeContent(0, columnContent, SkippableUpdater<Any?>(composer), composer, 2058660585)
                    // Paired with the endReplaceableGroup() after the title block, which runs whether or not
                    // the title is drawn.
                    composer.startReplaceableGroup(1789619491)
                    val titleText = title
                    // The title and the medium spacer after it appear only when title is non-null
                    // and not blank. Otherwise the body starts directly under the padding.
                    if (titleText != null && !titleText.isBlank()) {
                        TextComposables.text(titleText, null, AppTheme.colors(composer).onBackground, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, AppTheme.typography(composer).title, composer, 0, 0, 65530)
                        VerticalSpacer(AppTheme.spacing(composer).medium, composer, 0)
                    }
                    composer.endReplaceableGroup()
                    val bodyColor = AppTheme.colors(composer).onBackground
                    val bodyStyle = AppTheme.typography(composer).body
                    TextComposables.text(body, null, bodyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0,
                        65530)
                    VerticalSpacer(AppTheme.spacing(composer).large, composer, 0)
                    // Row with the two buttons
                    val rowArrangement = Arrangement.Start
                    composer.startReplaceableGroup(693286680)
                    val rowPolicy = MeasurePolicies.rowMeasurePolicy(rowArrangement, Alignment.Top, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowContent = LayoutOps.modifierMaterializerOf(fillModifier)
                    if (!hasApplier) {
                        ComposeOps.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.set(setMeasurePolicy, composer, rowPolicy)
                    ComposeOps.set(setLocals, composer, rowLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        GroupHelpers.updateKeyHash(rowHash, composer, rowHash, setHash)
                    }
                    rowContent.invoke(SkippableUpdater<Any?>(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    val primaryContent = composableLambda(composer, 1184109358, true, TextLabel(primaryLabel, 0))
                    val primaryClick = onPrimaryClick
                    ButtonComposables.textButton(primaryClick, null, false, null, null, null, null, null, null, primaryContent, composer, 805306368, 510)
                    HorizontalSpacer(AppTheme.spacing(composer).small, composer, 0)
                    // Remembered action that runs both click handlers
                    composer.startReplaceableGroup(1722211040)
                    val secondaryClick = onSecondaryClick
                    // Both handlers are compared because the stored action captures both, so a
                    // change to either one rebuilds it.
                    val changed = composer.changed(secondaryClick) or composer.changed(primaryClick)
                    var remembered = composer.rememberedValue()
                    // A rememberedValue() result identical to Composer.Empty also forces a build. The action is
                    // therefore created on the first pass and stored with updateRememberedValue, and later passes
                    // reuse it.
                    if (changed || remembered === Composer.Empty) {
                        // The secondary handler is passed before the primary one, and
                        // ClickAction receives them in that order.
                        remembered = ClickAction(0, secondaryClick, primaryClick)
                        composer.updateRememberedValue(remembered)
                    }
                    val combinedClick = remembered as () -> Any?
                    composer.endReplaceableGroup()
                    // This button receives the combined action, not onSecondaryClick alone. Its
                    // last two colors are primary and onPrimary, each at alpha
                    // 0.5.
                    ButtonComposables.button(combinedClick, null, false, null,
                        ButtonColors(AppTheme.colors(composer).primary, AppTheme.colors(composer).onPrimary, AppTheme.colors(composer).primary.copy(alpha = 0.5f),
                            AppTheme.colors(composer).onPrimary.copy(alpha = 0.5f)), null, null, null, null,
                        composableLambda(composer, -232723365, true, TextLabel(secondaryLabel, 1)), composer, 805306368, 494)
                    // Closes the row, then the column, in the reverse of the order they were
                    // opened.
                    GroupHelpers.endGroups(composer, false, true, false, false)
                    GroupHelpers.endGroups(composer, false, true, false, false)
                }
            }
            else -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(1568735935)
                    val dimensions = composer.consume(LocalDimens) as Dimensions
                    composer.endReplaceableGroup()
                    val shape = RoundedCornerShape(dimensions.cornerRadius)
                    // The inner DialogContent gets the same fields with kind 0, so the wrapper and
                    // its content always show the same texts and handlers.
                    SurfaceComposables.surface(null, shape, 0L, 0L, 0.0f,
                        composableLambda(composer, -1834950299, true, DialogContent(title, body, onPrimaryClick, onSecondaryClick, primaryLabel, secondaryLabel, 0)),
                        composer, 12582912, 125)
                }
            }
        }
        // Every kind returns the same Unit value.
        return Unit
    }
}
