// Members of Compose types as the textfield copies call them (compiled-form names).
package textfield

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density

fun Composer.startGroup(key: Int) = startReplaceableGroup(key)
/** Ends a node when [isNode], else a replaceable group. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
fun Composer.isSkipping() = skipping
fun Composer.currentLocals() = currentCompositionLocalMap

fun MeasureScope.getLayoutDirection() = layoutDirection
/** The measured node's scope. */
val IntrinsicMeasureScope.layoutNode: IntrinsicMeasureScope get() = this
val IntrinsicMeasureScope.direction get() = layoutDirection

fun TextStyle.hasSameLayoutAs(other: TextStyle) = hasSameLayoutAffectingAttributes(other)
val TextLayoutInput.fontResolver get() = fontFamilyResolver
fun MultiParagraphIntrinsics.hasStaleFonts() = hasStaleResolvedFonts
fun MultiParagraphIntrinsics.maxIntrinsicWidth() = maxIntrinsicWidth
fun LayoutCoordinates.isAttached() = isAttached
/** [px] in dp, as a Float. */
fun Density.toDp(px: Int): Float = px / density

val androidx.compose.ui.input.key.KeyEvent.nativeEvent get() = nativeKeyEvent
var kotlin.jvm.internal.Ref.BooleanRef.a: Boolean
    get() = element
    set(value) { element = value }
fun androidx.compose.ui.text.input.TextFieldValue.Companion.copyOf(
    value: androidx.compose.ui.text.input.TextFieldValue, text: String, selection: androidx.compose.ui.text.TextRange, defaults: Int
) = value.copy(text = text, selection = selection)
