// Compose's Modifier.onKeyEvent in compiled form under the name the copies use.
package androidx.compose.ui.input.key

import androidx.compose.ui.Modifier

object a_2 {
    fun a(onKeyEvent: (Any?) -> Any?): Modifier = Modifier.onKeyEvent { onKeyEvent(it) as Boolean }
}
