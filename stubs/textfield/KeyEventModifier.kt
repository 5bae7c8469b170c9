// Compose's Modifier.onKeyEvent in compiled form (the handler a function of Any?), as the textfield copies call it.
package textfield

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onKeyEvent

object KeyEventModifier {
    fun onKeyEvent(onKeyEvent: (Any?) -> Any?): Modifier = Modifier.onKeyEvent { onKeyEvent(it) as Boolean }
}
