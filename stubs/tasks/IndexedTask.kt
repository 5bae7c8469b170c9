// Stand-in for an R8-merged task of app/messaging/TokenStore (Firestore's GC scheduler run).
package tasks

import app.messaging.TokenStore

/**
 * Kind 6 is the garbage-collection run: later runs wait the longer delay. The copied LocalStore
 * (scheduling.CollectionTask) has no collect member left to call.
 */
class IndexedTask(private val owner: TokenStore, val kind: Int) : Runnable {
    override fun run() {
        owner.flag = true
        owner.start()
    }
}
