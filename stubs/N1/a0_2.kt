// Stand-in for fragment's special-effects operation (internal there): its pending signals, the fragment's view,
// its final view state and its completion.
package N1

import android.view.View
import androidx.core.os.CancellationSignal

class a0_2(@JvmField val a: Int, @JvmField val c: Target, private val onComplete: () -> Unit) {
    @JvmField val e: MutableSet<CancellationSignal> = mutableSetOf()

    /** Completes the operation. */
    fun b() = onComplete()

    class Target(@JvmField val S: View)
}
