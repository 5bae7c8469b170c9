/*
 * Sends the current text to the callback. Every kind except 1 then clears the field, and the clear
 * comes after the send so that the callback still receives the text.
 */
package app.feedback

import androidx.compose.runtime.MutableState

class SendClickHandler(@JvmField val onClickSend: (String) -> Unit, @JvmField val textState: MutableState<String>, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> { onClickSend(textState.value); textState.value = "" }
            1 -> onClickSend(textState.value)
            else -> { onClickSend(textState.value); textState.value = "" }
        }
    }
}
