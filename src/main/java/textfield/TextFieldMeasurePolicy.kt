/*
 * Measures a text field's text: it computes the intrinsic width and produces the laid-out
 * paragraphs, size and baselines for the node. measure first reads the field state's previous
 * layout and reuses its paragraphs when all layout-affecting inputs and the relevant constraints
 * still match; otherwise it lays the text out again from the delegate's intrinsics. A result that
 * differs from the previous one is published to the field state, reported through onTextLayout and
 * followed by a focused-rect notification. Every pass also stores a minimum height taken from the
 * first line and reports the first and last baselines.
 */
package textfield

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import layout.MeasureRules
import math.MathOps
import snapshot.Snapshots
import snapshot.StateSnapshot
import text.LayoutInput
import text.LayoutOutput
import text.Paragraphs
import unit.ConstraintsOps
import util.LayoutUtils
import kotlin.math.roundToInt

class TextFieldMeasurePolicy(
    val state: CoreFieldState,
    val onTextLayout: (Any?) -> Any?,
    val value: TextFieldValue,
    val offsetMapping: OffsetMapping,
    val density: Density,
    val minLines: Int
) : MeasureRules {

    override fun intrinsicWidth(
        scope: IntrinsicMeasureScope,
        measurables: List<*>,
        height: Int,
    ): Int {
        val fieldState = state
        // The height argument is not consulted. layoutIntrinsics runs first so delegate.intrinsics
        // is filled, and the max intrinsic width is rounded up, so 120.3 becomes 121.
        fieldState.delegate.layoutIntrinsics(scope.layoutDirection)
        val intrinsics = fieldState.delegate.intrinsics
            ?: throw IllegalStateException("layoutIntrinsics must be called first")
        return TextFieldUtils.ceilToInt(intrinsics.maxIntrinsicWidth)
    }

    override fun measure(scope: MeasureScope, measurables: List<*>, constraints: Long): MeasureResult {
        val fieldState = state
        // The previous layout is read inside a nested snapshot.
        val current = Snapshots.current.get()
        val snapshot = Snapshots.createTransparent(current, null, false)
        val previousLayout = try {
            // restoreCurrent and dispose sit in finally blocks, so the outer snapshot is current
            // again and the nested one is released even if reading the layout throws.
            val previous = snapshot.makeCurrent()
            try {
                fieldState.layoutResult()?.value
            } finally {
                StateSnapshot.restoreCurrent(previous)
            }
        } finally {
            snapshot.dispose()
        }

        val delegate = fieldState.delegate
        val layoutDirection = scope.layoutDirection
        val overflow = delegate.overflow
        val softWrap = delegate.softWrap
        val maxLines = delegate.maxLines
        var layout: LayoutOutput? = null
        // The previous layout is reused while its input still matches.
        if (previousLayout != null) {
            val paragraphs = previousLayout.paragraphs
            // Paragraphs whose resolved fonts are stale are never reused.
            if (!paragraphs.intrinsics.hasStaleResolvedFonts) {
                val input = previousLayout.input
                if (input.text == delegate.text &&
                    input.style.hasSameLayoutAffectingAttributes(delegate.style) &&
                    input.placeholders == delegate.placeholders &&
                    input.maxLines == maxLines &&
                    input.softWrap == softWrap &&
                    input.overflow == overflow &&
                    input.density == delegate.density &&
                    input.layoutDirection === layoutDirection &&
                    input.fontFamilyResolver == delegate.fontResolver
                ) {
                    val minWidth = ConstraintsOps.minWidth(constraints)
                    val oldConstraints = input.constraints
                    // Reuse also needs the same min width, plus either unwrapped text without an
                    // ellipsis (where max width is ignored) or identical max width and height.
                    if (minWidth == oldConstraints.minWidth &&
                        (!softWrap && overflow != TextOverflow.Ellipsis ||
                            ConstraintsOps.maxWidth(constraints) == oldConstraints.maxWidth &&
                            ConstraintsOps.maxHeight(constraints) == oldConstraints.maxHeight)
                    ) {
                        // The reused input keeps the old fields but takes the delegate's current
                        // style and the new constraints, so the next comparison is made against
                        // this pass.
                        val reusedInput = LayoutInput(
                            input.text, delegate.style, input.placeholders, input.maxLines, input.softWrap,
                            input.overflow, input.density, input.layoutDirection, input.fontFamilyResolver, constraints
                        )
                        val size = LayoutUtils.constrain(
                            constraints,
                            MathOps.packSize(
                                TextFieldUtils.ceilToInt(paragraphs.width),
                                TextFieldUtils.ceilToInt(paragraphs.height)
                            )
                        )
                        layout = LayoutOutput(reusedInput, paragraphs, size)
                    }
                }
            }
        }
        if (layout == null) {
            delegate.layoutIntrinsics(layoutDirection)
            val minWidth = ConstraintsOps.minWidth(constraints)
            // Unwrapped text without an ellipsis, or an unbounded width, is laid out with
            // unlimited width.
            var maxWidth = if (!softWrap && overflow != TextOverflow.Ellipsis ||
                !ConstraintsOps.hasBoundedWidth(constraints)
            ) {
                Int.MAX_VALUE
            } else {
                ConstraintsOps.maxWidth(constraints)
            }
            // An ellipsis without soft wrap limits layout to a single line.
            val lines = if (!softWrap && overflow == TextOverflow.Ellipsis) 1 else maxLines
            // With non-tight width, the layout width shrinks to fit the text:
            // ceil(maxIntrinsicWidth) is clamped to minWidth..maxWidth. With constraints 0..300,
            // intrinsic 120.3 gives 121 and intrinsic 500 gives 300. An unbounded width gives the
            // intrinsic width itself, and tight constraints keep maxWidth unchanged.
            if (minWidth != maxWidth) {
                val intrinsics = delegate.intrinsics
                    ?: throw IllegalStateException("layoutIntrinsics must be called first")
                maxWidth = TextFieldUtils.ceilToInt(intrinsics.maxIntrinsicWidth).coerceIn(minWidth, maxWidth)
            }
            val intrinsics = delegate.intrinsics
                ?: throw IllegalStateException("layoutIntrinsics must be called first")
            val paragraphs = Paragraphs(
                intrinsics,
                LayoutUtils.constraintsOf(maxWidth, ConstraintsOps.maxHeight(constraints), 5),
                lines,
                overflow == TextOverflow.Ellipsis
            )
            val size = LayoutUtils.constrain(
                constraints,
                MathOps.packSize(
                    TextFieldUtils.ceilToInt(paragraphs.width),
                    TextFieldUtils.ceilToInt(paragraphs.height)
                )
            )
            // The stored input records the delegate's own maxLines rather than the 1 forced for
            // ellipsized unwrapped text, so the reuse check compares against the delegate's value.
            val input = LayoutInput(
                delegate.text, delegate.style, delegate.placeholders, delegate.maxLines, delegate.softWrap,
                delegate.overflow, delegate.density, layoutDirection, delegate.fontResolver, constraints
            )
            layout = LayoutOutput(input, paragraphs, size)
        }

        val size = layout.size
        // The packed size holds the width in the upper 32 bits and the height in the lower 32;
        // width 200 and height 48 unpack from (200 shl 32) or 48.
        val width = (size shr 32).toInt()
        val height = (size and 0xffffffffL).toInt()

        // This uses LayoutOutput's equality. Only a changed result replaces the holder, clears
        // layoutStale, calls onTextLayout and notifies the focused rect.
        if (previousLayout != layout) {
            fieldState.layoutHolder.value = LayoutHolder(layout)
            fieldState.layoutStale = false
            onTextLayout.invoke(layout)
            TextFieldUtils.notifyFocusedRect(fieldState, value, offsetMapping)
        }

        val firstLineHeight = if (minLines == 1) TextFieldUtils.ceilToInt(layout.lineBottom(0)) else 0
        val minHeight = density.toDp(firstLineHeight)
        fieldState.minHeight.value = Dp(minHeight)
        // Baselines are rounded to the nearest pixel before they are reported as alignment lines.
        val alignments = arrayOf(
            Pair(FirstBaseline, layout.firstBaseline.roundToInt()),
            Pair(LastBaseline, layout.lastBaseline.roundToInt())
        )
        return scope.layout(width, height, mapOf<AlignmentLine, Int>(*alignments), EmptyPlacement.INSTANCE)
    }
}
