// foundation-layout names the compiled copies use.
package y

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

typealias M_2 = RowScope

object h_2 {
    val b: Arrangement.Horizontal = Arrangement.Start
    val c: Arrangement.Vertical = Arrangement.Top
}

object q_2 {
    /** The modifier of a list placeholder row. */
    val b: Modifier = Modifier.fillMaxWidth()
}
