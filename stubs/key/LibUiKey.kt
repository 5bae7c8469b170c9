// Compose's KeyEvent type in compiled form (KeyUp 1, KeyDown 2), read from a framework key event.
package key

import android.view.KeyEvent

object KeyEvents {
    fun typeOf(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
