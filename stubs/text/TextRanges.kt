// TextRange equality as compiled code does it, under the name the copies use.
package text

import androidx.compose.ui.text.TextRange

object TextRanges {
    fun equal(a: TextRange, b: TextRange) = a == b
}
