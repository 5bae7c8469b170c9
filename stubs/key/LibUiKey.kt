// Compose's KeyEvent and its type in compiled form (KeyUp 1, KeyDown 2) under the names the copies use.
package key

import android.view.KeyEvent

typealias KeyEventHolder = androidx.compose.ui.input.key.KeyEvent

object KeyEvents {
    fun typeOf(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
