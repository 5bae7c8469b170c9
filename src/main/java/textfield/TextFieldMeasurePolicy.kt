package textfield

import collect.CollectionUtils
import core.KeyValue
import functions.Callback1
import input.EditValue
import input.OffsetMap
import layout.BaselineLines
import layout.MeasureContext
import layout.MeasureOutcome
import layout.MeasureRules
import math.MathOps
import node.IntrinsicScope
import ranges.RangeUtils
import snapshot.Snapshots
import snapshot.StateSnapshot
import text.LayoutInput
import text.LayoutOutput
import text.Paragraphs
import unit.ConstraintsOps
import unit.DpValue
import unit.ScreenDensity
import util.LayoutUtils

/**
 * Lays out the field's text and reuses the previous layout when its inputs and constraints still
 * match.
 */
class TextFieldMeasurePolicy(
    val state: CoreFieldState,
    val onTextLayout: Callback1,
    val value: EditValue,
    val offsetMapping: OffsetMap,
    val density: ScreenDensity,
    val minLines: Int
) : MeasureRules {

    override fun intrinsicWidth(
        scope: IntrinsicScope,
        measurables: List<*>,
        height: Int,
    ): Int {
        // Height and measurables are ignored; the result is the max intrinsic width rounded up.
        val fieldState = state
        fieldState.delegate.layoutIntrinsics(scope.layoutNode.direction)
        val intrinsics = fieldState.delegate.intrinsics
            ?: throw IllegalStateException("layoutIntrinsics must be called first")
        return TextFieldUtils.ceilToInt(intrinsics.maxIntrinsicWidth())
    }

    override fun measure(scope: MeasureContext, measurables: List<*>, constraints: Long): MeasureOutcome {
        val fieldState = state
        // The previous layout is read inside a nested snapshot.
        val current = Snapshots.current.get() as StateSnapshot?
        val snapshot = Snapshots.createTransparent(current, null, false)
        val previousLayout = try {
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
        val layoutDirection = scope.getLayoutDirection()
        val overflow = delegate.overflow
        val softWrap = delegate.softWrap
        val maxLines = delegate.maxLines
        var layout: LayoutOutput? = null
        // The previous layout is reused while its input still matches.
        if (previousLayout != null) {
            val paragraphs = previousLayout.paragraphs
            // Stale fonts always force a fresh layout.
            if (!paragraphs.intrinsics.hasStaleFonts()) {
                val input = previousLayout.input
                if (input.text == delegate.text &&
                    input.style.hasSameLayoutAs(delegate.style) &&
                    input.placeholders == delegate.placeholders &&
                    input.maxLines == maxLines &&
                    input.softWrap == softWrap &&
                    CollectionUtils.sameInt(input.overflow, overflow) &&
                    input.density == delegate.density &&
                    input.layoutDirection === layoutDirection &&
                    input.fontResolver == delegate.fontResolver
                ) {
                    val minWidth = ConstraintsOps.minWidth(constraints)
                    val oldConstraints = input.constraints
                    // Reuse also needs the same min width, plus either unwrapped text not using
                    // overflow 2 (where max width is ignored) or identical max width and height.
                    if (minWidth == ConstraintsOps.minWidth(oldConstraints) &&
                        (!softWrap && !CollectionUtils.sameInt(overflow, 2) ||
                            ConstraintsOps.maxWidth(constraints) == ConstraintsOps.maxWidth(oldConstraints) &&
                            ConstraintsOps.maxHeight(constraints) == ConstraintsOps.maxHeight(oldConstraints))
                    ) {
                        val reusedInput = LayoutInput(
                            input.text, delegate.style, input.placeholders, input.maxLines, input.softWrap,
                            input.overflow, input.density, input.layoutDirection, input.fontResolver, constraints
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
            // Unwrapped text that does not use overflow 2, or an unbounded width, is laid out with
            // unlimited width.
            var maxWidth = if (!softWrap && !CollectionUtils.sameInt(overflow, 2) ||
                !ConstraintsOps.hasBoundedWidth(constraints)
            ) {
                Int.MAX_VALUE
            } else {
                ConstraintsOps.maxWidth(constraints)
            }
            // Overflow 2 without soft wrap limits layout to a single line.
            val lines = if (!softWrap && CollectionUtils.sameInt(overflow, 2)) 1 else maxLines
            if (minWidth != maxWidth) {
                val intrinsics = delegate.intrinsics
                    ?: throw IllegalStateException("layoutIntrinsics must be called first")
                // When min and max width differ, the width shrinks to the intrinsic width within
                // them. For example, min 0, max 500 and intrinsic 120.4 give 121.
                maxWidth = RangeUtils.clampInt(TextFieldUtils.ceilToInt(intrinsics.maxIntrinsicWidth()), minWidth, maxWidth)
            }
            val intrinsics = delegate.intrinsics
                ?: throw IllegalStateException("layoutIntrinsics must be called first")
            val paragraphs = Paragraphs(
                intrinsics,
                LayoutUtils.constraintsOf(maxWidth, ConstraintsOps.maxHeight(constraints), 5),
                lines,
                CollectionUtils.sameInt(overflow, 2)
            )
            val size = LayoutUtils.constrain(
                constraints,
                MathOps.packSize(
                    TextFieldUtils.ceilToInt(paragraphs.width),
                    TextFieldUtils.ceilToInt(paragraphs.height)
                )
            )
            val input = LayoutInput(
                delegate.text, delegate.style, delegate.placeholders, delegate.maxLines, delegate.softWrap,
                delegate.overflow, delegate.density, layoutDirection, delegate.fontResolver, constraints
            )
            layout = LayoutOutput(input, paragraphs, size)
        }

        val size = layout.size
        // The packed size holds width in the high 32 bits and height in the low 32 bits.
        val width = (size shr 32).toInt()
        val height = (size and 0xffffffffL).toInt()

        // Publishing, clearing the stale flag, the callback and the focus-rect update happen only
        // when the layout differs from the previous one.
        if (previousLayout != layout) {
            fieldState.layoutHolder.value = LayoutHolder(layout)
            fieldState.layoutStale = false
            onTextLayout.invoke(layout)
            TextFieldUtils.notifyFocusedRect(fieldState, value, offsetMapping)
        }

        // With minLines of 1, the minimum height is the first line's bottom rounded up and
        // converted to dp; otherwise it is 0.
        val firstLineHeight = if (minLines == 1) TextFieldUtils.ceilToInt(layout.lineBottom(0)) else 0
        val minHeight = density.toDp(firstLineHeight)
        fieldState.minHeight.value = DpValue(minHeight)
        val alignments = arrayOf(
            KeyValue(BaselineLines.first, MathOps.round(layout.firstBaseline)),
            KeyValue(BaselineLines.last, MathOps.round(layout.lastBaseline))
        )
        return scope.layout(width, height, CollectionUtils.mapOfPairs(alignments), EmptyPlacement.INSTANCE)
    }
}
