/*
 * Writes an input value into the shared field state after a check that depends on kind: some kinds
 * cut long text short, and others drop it.
 */
package app.feedback

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.talretix.tester.model.Tester
import googlegroups.GoogleGroupsOption

class InputFieldUpdater(@JvmField val fieldState: MutableState<Any?>, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            // Kinds 0 and 7 truncate to 200 characters, so a 250-character string stores only its
            // first 200.
            0 -> { var value = input as String; if (value.length > 200) value = value.take(200); fieldState.value = value }
            1 -> fieldState.value = input as Uri?
            2 -> { val value = input as String; if (value.length < 50) fieldState.value = value }
            // Kinds 2 and 3 reject input of 50 or more characters, which leaves the earlier value
            // in place.
            3 -> { val value = input as String; if (value.length < 50) fieldState.value = value }
            4 -> { val value = input as String; if (value.length < 200) fieldState.value = value }
            5 -> fieldState.value = input as GoogleGroupsOption
            6 -> fieldState.value = input as Tester
            7 -> { var value = input as String; if (value.length > 200) value = value.take(200); fieldState.value = value }
            8 -> { var value = input as String; if (value.length > 100) value = value.take(100); fieldState.value = value }
            // Unlike kind 1, a null Uri here is ignored instead of clearing the field.
            9 -> { val uri = input as Uri?; if (uri != null) fieldState.value = uri }
            // These length limits are strict, so a 20-character string is rejected here; the
            // default case rejects 30 or more.
            10 -> { val value = input as String; if (value.length < 20) fieldState.value = value }
            else -> { val value = input as String; if (value.length < 30) fieldState.value = value }
        }
    }
}
