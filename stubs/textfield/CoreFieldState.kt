// Stand-in for Compose foundation's legacy text-field state (internal there): the text to lay out, the last layout,
// the minimum height, the handle state, the field's coordinates and its input session.
package textfield

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class CoreFieldState(var delegate: Delegate) {
    val layoutHolder = mutableStateOf<LayoutHolder?>(null)
    var layoutStale = true
    val minHeight = mutableStateOf(0.dp)
    var handle = HandleMode.None
    var layoutCoordinates: LayoutCoordinates? = null
    var inputSession: TextInputSession? = null

    fun layoutResult(): LayoutHolder? = layoutHolder.value
    fun handleState() = handle
    fun coordinates() = layoutCoordinates

    /** The text, style and layout settings of the field, and its paragraph intrinsics once computed. */
    class Delegate(
        val text: AnnotatedString,
        val style: TextStyle,
        val maxLines: Int,
        val softWrap: Boolean,
        val overflow: TextOverflow,
        val density: Density,
        val fontResolver: FontFamily.Resolver,
        val placeholders: List<AnnotatedString.Range<Placeholder>> = emptyList()
    ) {
        var intrinsics: MultiParagraphIntrinsics? = null
            private set
        private var direction: LayoutDirection? = null

        /** Computes the intrinsics for [direction], again when the direction changed or fonts went stale. */
        fun layoutIntrinsics(direction: LayoutDirection) {
            val current = intrinsics
            if (current == null || direction != this.direction || current.hasStaleResolvedFonts) {
                this.direction = direction
                intrinsics = MultiParagraphIntrinsics(text, resolveDefaults(style, direction), placeholders, density, fontResolver)
            }
        }
    }
}

enum class HandleMode { None, Selection, Cursor }

/** The last layout of the field. */
class LayoutHolder(val value: text.LayoutOutput)

object EmptyPlacement {
    val INSTANCE: androidx.compose.ui.layout.Placeable.PlacementScope.() -> Unit = {}
}
