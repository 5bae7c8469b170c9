// Stand-ins for Compose foundation's text-field helpers (internal there): pixel rounding, the focused rect handed to
// the input session, and the handle composables in compiled form (they mark which handles show).
package textfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import selection.SelectionController
import kotlin.math.ceil
import kotlin.math.roundToInt

object TextFieldUtils {
    fun ceilToInt(value: Float): Int = ceil(value).roundToInt()

    /** Tells the input session where the caret is, in root coordinates. */
    fun notifyFocusedRect(state: CoreFieldState, value: TextFieldValue, offsetMapping: OffsetMapping) {
        val session = state.inputSession ?: return
        val layout = state.layoutResult()?.value ?: return
        val coordinates = state.coordinates()?.takeIf { it.isAttached } ?: return
        val offset = offsetMapping.originalToTransformed(value.selection.max)
        val box = when {
            offset < layout.input.text.length -> layout.paragraphs.getBoundingBox(offset)
            offset != 0 -> layout.paragraphs.getBoundingBox(offset - 1)
            else -> Rect(0f, 0f, 1f, layout.lineBottom(0))
        }
        val topLeft = coordinates.localToRoot(Offset(box.left, box.top))
        session.notifyFocusedRect(Rect(topLeft, box.size))
    }

    fun selectionHandles(controller: SelectionController, show: Boolean, composer: Composer, changed: Int) =
        @Suppress("UNCHECKED_CAST") (@Composable { SideEffect { controller.handlesShown = show } } as (Composer, Int) -> Unit)(composer, changed)

    fun cursorHandle(controller: SelectionController, composer: Composer, changed: Int) =
        @Suppress("UNCHECKED_CAST") (@Composable { SideEffect { controller.cursorHandleShown = true } } as (Composer, Int) -> Unit)(composer, changed)
}
