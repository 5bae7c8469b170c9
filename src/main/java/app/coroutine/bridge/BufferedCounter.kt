package app.coroutine.bridge

import flow.CounterState
import flow.SharedFlowImpl

/**
 * A counter kept in a shared buffer: its current value is the last
 * buffered element, and incrementing emits the increased value.
 */
class BufferedCounter(size: Int, capacity: Int, policy: Int) : SharedFlowImpl(size, capacity, policy), CounterState {
    /**
     * Obtains the current value counter.
     */
    override fun getValue(): Int {
        return synchronized(this) {
            // Index of the last buffered element, (head+bufferSize-1) masked by size-1. With
            // head+bufferSize=9 and size 8: 8&7=0. The wrap holds only for a power-of-two length.
            val buffer = buffer!!
            (buffer[replayIndex.toInt().plus(head.plus(bufferSize).minus(replayIndex).toInt()).minus(1).and(buffer.size.minus(1))] as Number).toInt()
        }
    }

    /**
     * Increments the value of this counter and updates the state.
     */
    fun increment(amount: Int) {
        // Read and update share one lock, so two concurrent increments never start from the same
        // value.
        synchronized(this) {
            val buffer = buffer!!
            val previous = (buffer[replayIndex.toInt().plus(head.plus(bufferSize).minus(replayIndex).toInt()).minus(1).and(buffer.size.minus(1))] as Number).toInt()
            tryEmit(previous.plus(amount))
        }
    }
}
