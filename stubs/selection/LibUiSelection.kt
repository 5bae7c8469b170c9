// Stand-ins for Compose foundation's prepared selection and its cached caret x (internal there): a selection being
// moved over the field's text, lines taken from the last layout.
package selection

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import textfield.LayoutHolder

class CursorMemory {
    var cachedX: Float? = null
}

class PreparedEdit(value: TextFieldValue, private val offsetMapping: OffsetMapping, private val layout: LayoutHolder?, val cursorMemory: CursorMemory) {
    var selection: TextRange = value.selection
    val text: String = value.text

    fun clamp(offset: Int) = offset.coerceIn(0, text.length)

    /** Start of the caret's line, or of the text when there is no layout. */
    fun lineStart(): Int = lineBound { paragraphs, line -> paragraphs.getLineStart(line) } ?: 0

    fun lineEnd(): Int = lineBound { paragraphs, line -> paragraphs.getLineEnd(line, visibleEnd = true) } ?: text.length

    private fun lineBound(bound: (androidx.compose.ui.text.MultiParagraph, Int) -> Int): Int? {
        val paragraphs = layout?.value?.paragraphs ?: return null
        val line = paragraphs.getLineForOffset(offsetMapping.originalToTransformed(selection.end))
        return clamp(offsetMapping.transformedToOriginal(bound(paragraphs, line)))
    }
}
