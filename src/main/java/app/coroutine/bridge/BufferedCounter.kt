package app.coroutine.bridge

import a9.A_2
import flow.CounterState

/**
 * A counter kept in a shared buffer: its current value is the last
 * buffered element, and incrementing emits the increased value.
 */
class BufferedCounter(size: Int, capacity: Int, policy: Int) : A_2(size, capacity, policy), CounterState {
    /**
     * Obtains the current value counter.
     */
    override fun getValue(): Int {
        return synchronized(this) {
            // Index of the last buffered element, (q()+y-1) masked by size-1. With q()+y=9 and
            // size 8: 8&7=0. The wrap holds only for a power-of-two length.
            val v = v!!
            (v[w.toInt().plus(q().plus(y).minus(w).toInt()).minus(1).and(v.size.minus(1))] as Number).toInt()
        }
    }

    /**
     * Increments the value of this counter and updates the state.
     */
    fun increment(amount: Int) {
        // Read and update share one lock, so two concurrent increments never start from the same
        // value.
        synchronized(this) {
            val v = v!!
            val prevIndex = (v[w.toInt().plus(q().plus(y).minus(w).toInt()).minus(1).and(v.size.minus(1))] as Number).toInt()
            val counterState = prevIndex
            val addIndex = counterState.plus(amount)
            j(addIndex)
        }
    }
}
