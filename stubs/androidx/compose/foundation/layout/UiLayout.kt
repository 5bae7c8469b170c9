// foundation-layout modifiers under the names the compiled copies use.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object c_2 {
    val a: Modifier = Modifier.fillMaxWidth()
}

object b_2 {
    fun d(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)
}
