/*
 * Sets a shared nullable flag to a value fixed by kind: false for kinds 0 and 3 to 5, null for
 * kind 2, and true for kind 1 and every other kind.
 */
package app.feedback

import androidx.compose.runtime.MutableState

class PopupVisibilitySetter(@JvmField val popupState: MutableState<Boolean?>, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> popupState.value = false
            1 -> popupState.value = true
            2 -> popupState.value = null
            3 -> popupState.value = false
            4 -> popupState.value = false
            5 -> popupState.value = false
            6 -> popupState.value = true
            7 -> popupState.value = true
            else -> popupState.value = true
        }
    }
}
