// Stand-in for Firestore's stream base (not served): the worker queue it must run on and its close count.
package firestore

class AbstractStream(@JvmField val workerQueue: AsyncQueue) {
    @JvmField var closeCount = 0L

    class AsyncQueue(private val thread: Thread) {
        /** Fails unless called on this worker's thread. */
        fun verifyIsCurrentThread() = check(Thread.currentThread() === thread) { "Not on the worker thread" }
    }
}
