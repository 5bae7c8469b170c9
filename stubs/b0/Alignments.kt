// Compose ui's Modifier and Alignment values under the names the compiled copies use.
package b0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

typealias l_2 = Modifier

object a_2 {
    val u: Alignment.Vertical = Alignment.Top
    val w: Alignment.Horizontal = Alignment.Start
    val x: Alignment.Horizontal = Alignment.CenterHorizontally
}
