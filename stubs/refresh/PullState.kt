// Stand-in for Material's pull-refresh state (its drag members are internal): whether it is refreshing, the drag
// distance, the refresh threshold and the indicator position.
package refresh

import androidx.compose.runtime.mutableFloatStateOf

class PullState(var refreshing: Boolean, threshold: Float) {
    val distance = Cell(0f)
    val threshold = Cell(threshold)
    val position = Cell(0f)

    fun isRefreshing() = refreshing

    /** The drag distance damped to half, as the indicator lags the finger. */
    fun adjustedDistance() = distance.get() * 0.5f

    fun thresholdValue() = threshold.get()

    class Cell(initial: Float) {
        private val state = mutableFloatStateOf(initial)
        fun get() = state.floatValue
        fun set(value: Float) { state.floatValue = value }
    }
}
