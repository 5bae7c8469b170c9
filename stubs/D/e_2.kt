// foundation's RoundedCornerShape under the name the compiled copies use.
package D

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object e_2 {
    fun a(size: Dp): RoundedCornerShape = RoundedCornerShape(size)
}
