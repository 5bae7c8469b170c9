// foundation's background modifier under the name the compiled copies use.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    fun a(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)
}
