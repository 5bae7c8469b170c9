// Stand-in for fragment's special-effects operation (internal there): its final view state, the fragment's view, its
// pending signals and its completion.
package effects

import android.view.View
import androidx.core.os.CancellationSignal

class SpecialEffectsOperation(@JvmField val finalState: Int, @JvmField val fragment: Target, private val onComplete: () -> Unit) {
    @JvmField val specialEffectsSignals: MutableSet<CancellationSignal> = mutableSetOf()

    /** Completes the operation. */
    fun complete() = onComplete()

    class Target(@JvmField val view: View)
}
