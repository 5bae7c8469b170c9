// Stand-in for Compose foundation's key commands and key mapping (internal there): the commands a hardware key maps to,
// 0 for none, and which of them edit the text.
package commands

import android.view.KeyEvent

object KeyCommands {
    const val LEFT = 1
    const val RIGHT = 2
    const val SELECT_LEFT = 3
    const val SELECT_RIGHT = 4
    const val LINE_START = 5
    const val LINE_END = 6
    const val SELECT_ALL = 7
    const val DELETE_PREV = 8
    const val DELETE_NEXT = 9
    const val NEW_LINE = 10
    const val TAB = 11

    fun editsText(command: Int) = command >= DELETE_PREV

    object Mapping {
        fun map(event: KeyEvent): Int = when (event.keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> if (event.isShiftPressed) SELECT_LEFT else LEFT
            KeyEvent.KEYCODE_DPAD_RIGHT -> if (event.isShiftPressed) SELECT_RIGHT else RIGHT
            KeyEvent.KEYCODE_MOVE_HOME -> LINE_START
            KeyEvent.KEYCODE_MOVE_END -> LINE_END
            KeyEvent.KEYCODE_A -> if (event.isCtrlPressed) SELECT_ALL else 0
            KeyEvent.KEYCODE_DEL -> DELETE_PREV
            KeyEvent.KEYCODE_FORWARD_DEL -> DELETE_NEXT
            KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_NUMPAD_ENTER -> NEW_LINE
            KeyEvent.KEYCODE_TAB -> TAB
            else -> 0
        }
    }
}
