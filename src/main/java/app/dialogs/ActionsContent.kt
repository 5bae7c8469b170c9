/*
 * Turns a click handler and a kind number into composable content invoked with a Composer and
 * changed flags. Kind 0 emits a Column node carrying the background and padding. The Column holds
 * a centered icon, a title and body from string resources, and a Row with one filled button that
 * is handed onClick and labelled by ButtonLabelContent. Kind 1 puts a new kind-0 instance inside a
 * Surface rounded by LocalDimens, and the other kinds forward onClick to NoticeDialog.show. In
 * kind 0 the Row's groups and node open while the Column's are still open, and the two endGroups
 * calls come last, after every child.
 */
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
import androidx.compose.ui.text.style.TextAlign
import compose.GroupHelpers
import compose.HorizontalAlignElement
import compose.ImageComposables
import com.talretix.tester.R
import compose.ResourceComposables
import layout.LayoutOps
import layout.MeasurePolicies
import material.ButtonComposables
import material.SurfaceComposables
import material.TextComposables
import node.NodeOps
import app.tester.theme.locals.LocalDimens
import notice.NoticeDialog
import dimens.Dimensions
import runtime.ComposeOps
import theme.AppTheme
import app.ui.VerticalSpacer

/**
 * Kind 0 draws the icon, title, text and single button. Kind 1 wraps kind 0 in a Surface, and
 * 2 and 3 hand onClick to other dialogs. Any other value shows NoticeDialog only when onClick is
 * non-null.
 */
class ActionsContent(
    @JvmField val onClick: (() -> Any?)?,
    @JvmField val kind: Int
) : (Any?, Any?) -> Any? {

    /**
     * Both arguments are cast without checks, so a composerArg that is not a Composer or a
     * changedArg that is not a Number throws ClassCastException before anything is drawn.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                // This is the same bit test as in DialogContent: 0xb keeps bits 0, 1 and 3, so 2
                // or 6 may take skipToGroupEnd() while 3 always draws.
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // fillModifier is kept bare for reuse: the Column gets it plus background and
                    // padding, while the Row later gets only the full-width part, so the Row spans
                    // the padded inner width without a second background.
                    val fillModifier: Modifier = Modifier.fillMaxWidth()
                    val modifier = fillModifier.background(AppTheme.colors(composer).background, RectangleShape)
                        .padding(AppTheme.spacing(composer).medium)
                    // Column holding the icon, the texts and the button row
                    composer.startReplaceableGroup(-483455358)
                    // Top arrangement with Start alignment stacks the children downward at the
                    // start edge, which is why the icon and both texts each carry their own
                    // HorizontalAlignElement to be centered.
                    val columnPolicy = MeasurePolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    // The key hash and the local map are read before startReusableNode, so they
                    // describe this Column's position in the composition and are then set on the
                    // node below.
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val createNode = NodeOps.factory
                    val columnContent = LayoutOps.modifierMaterializerOf(modifier)
                    // The applier check is computed once here and reused for the Row; when it
                    // fails, invalidApplier runs and a NullPointerException is thrown.
                    val hasApplier = composer.applier is Applier<*>
                    if (!hasApplier) {
                        ComposeOps.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    // On the first composition the factory creates a new node; on later passes the
                    // node already at this slot is reused instead.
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
                    // The hash is written when inserting, or later when rememberedValue() differs from
                    // columnHash.
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        GroupHelpers.updateKeyHash(columnHash, composer, columnHash, setHash)
                    }
                    // Applies the Column's materialized modifier through a helper, passing key
                    // 2058660585; the Row path below calls its materializer directly and then
                    // opens that same key itself.
                    GroupHelpers.invokeContent(0, columnContent, SkippableUpdater<Any?>(composer), composer, 2058660585)
                    val icon = ResourceComposables.painterResource(R.drawable.icon, composer)
                    val centerHorizontally = Alignment.CenterHorizontally
                    // The content description is an empty string, and the image is centered only
                    // by its HorizontalAlignElement.
                    ImageComposables.image(icon, "", HorizontalAlignElement(centerHorizontally), null, null, 0.0f, null, composer, 56, 120)
                    VerticalSpacer(AppTheme.spacing(composer).medium, composer, 0)
                    TextComposables.text(ResourceComposables.stringResource(R.string.f_support_dlg_title, composer), HorizontalAlignElement(centerHorizontally),
                        AppTheme.colors(composer).onBackground, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        AppTheme.typography(composer).title, composer, 0, 0, 65528)
                    VerticalSpacer(AppTheme.spacing(composer).medium, composer, 0)
                    val text = ResourceComposables.stringResource(R.string.f_support_dlg_text, composer)
                    val textAlignment = HorizontalAlignElement(centerHorizontally)
                    val bodyStyle = AppTheme.typography(composer).body
                    // Unlike the title, the body passes TextAlign.Center, so each wrapped line is
                    // centered within the text's own width as well as the element being centered
                    // in the Column.
                    TextComposables.text(text, textAlignment, AppTheme.colors(composer).onBackground, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false,
                        0, 0, null, bodyStyle, composer, 0, 0, 65016)
                    VerticalSpacer(AppTheme.spacing(composer).medium, composer, 0)
                    // Row with the single button
                    val rowArrangement = Arrangement.Start
                    composer.startReplaceableGroup(693286680)
                    // Start arrangement with Top alignment puts the single button at the Row's
                    // start edge rather than in the middle.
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
                    // Opens the Row's content group under the same key the Column passed to
                    // invokeContent, and the button is emitted inside it.
                    composer.startReplaceableGroup(2058660585)
                    // The fourth color is onPrimary unchanged, whereas DialogContent passes it
                    // at alpha 0.5.
                    val buttonColors = ButtonColors(AppTheme.colors(composer).primary, AppTheme.colors(composer).onPrimary,
                        AppTheme.colors(composer).primary.copy(alpha = 0.5f), AppTheme.colors(composer).onPrimary)
                    // Every instance uses the single ButtonLabelContent.
                    val buttonContent = ButtonLabelContent
                    // onClick is passed on as given, null included, and no other handler is
                    // attached to this button.
                    ButtonComposables.button(onClick, null, false, null, buttonColors, null, null, null, null, buttonContent, composer, 805306368, 494)
                    // These two calls come after every child of the Row and of the Column, which
                    // were opened in that nested order.
                    GroupHelpers.endGroups(composer, false, true, false, false)
                    GroupHelpers.endGroups(composer, false, true, false, false)
                }
            }
            1 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(1568735935)
                    // LocalDimens is read inside its own replaceable group and cast to Dimensions,
                    // and only its cornerRadius is used, for the Surface shape.
                    val dimensions = composer.consume(LocalDimens) as Dimensions
                    composer.endReplaceableGroup()
                    // A fresh kind-0 ActionsContent is built on every pass, and composableLambda
                    // at key -373415963 wraps it so the Surface receives it as its content.
                    SurfaceComposables.surface(null, RoundedCornerShape(dimensions.cornerRadius), 0L, 0L, 0.0f, composableLambda(composer, -373415963, true, ActionsContent(onClick, 0)), composer,
                        12582912, 125)
                }
            }
            2 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kinds 2 and 3 pass onClick even when it is null, whereas the last branch
                    // skips the call in that case.
                    NoticeDialog.show(onClick, composer, 0)
                }
            }
            3 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    NoticeDialog.show(onClick, composer, 0)
                }
            }
            else -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Copying onClick to a local lets the null check and the call use the same
                    // value, and when it is null this branch emits nothing.
                    val click = onClick
                    if (click != null) {
                        NoticeDialog.show(click, composer, 0)
                    }
                }
            }
        }
        // Every kind returns the same Unit value.
        return Unit
    }
}
