// Value-class comparisons and map building as compiled code does them, under the names the copies use.
package collect

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.text.style.TextOverflow

object CollectionUtils {
    fun sameInt(a: TextOverflow, b: TextOverflow) = a == b

    /** Overflow [b] by its number: 1 clip, 2 ellipsis, 3 visible. */
    fun sameInt(a: TextOverflow, b: Int) = a == listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible).getOrNull(b - 1)

    fun mapOfPairs(pairs: Array<out Pair<AlignmentLine, Int>>): Map<AlignmentLine, Int> = mapOf(*pairs)
}
