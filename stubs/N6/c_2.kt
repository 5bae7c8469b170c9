// Stand-in for Firestore's stream base (not served): the worker it must run on and its close count.
package N6

class c_2(@JvmField val f: Worker) {
    @JvmField var j_2 = 0L

    class Worker(private val thread: Thread) {
        /** Fails unless called on this worker's thread. */
        fun H() = check(Thread.currentThread() === thread) { "Not on the worker thread" }
    }
}
