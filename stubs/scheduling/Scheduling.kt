// Stand-ins for Firestore's Scheduler, LruGarbageCollector (with its Params) and LocalStore, as the copied GC
// scheduler (app/messaging/TokenStore kind 3) uses them.
package scheduling

interface Startable {
    fun start()
}

class GarbageCollectionPolicy(@JvmField val settings: Params) {
    class Params(@JvmField val sizeLimit: Long)

    companion object {
        // after the first run / before it
        const val FLAGGED_DELAY = 5 * 60 * 1000L
        const val DEFAULT_DELAY = 60 * 1000L
    }
}

class CollectionTask
