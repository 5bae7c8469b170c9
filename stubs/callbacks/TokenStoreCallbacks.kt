// Stand-ins for R8-merged lambdas of app/messaging/TokenStore (Glide's active-resources queue loop, FCM's auto-init handler).
package callbacks

import app.messaging.TokenStore
import engine.ResourceReference
import java.lang.ref.ReferenceQueue

/** Kind 2 cleans up each collected active resource as it is queued. */
class IndexedRunnable(private val owner: TokenStore, val kind: Int) : Runnable {
    override fun run() {
        val queue = owner.state as ReferenceQueue<*>
        try {
            while (true) owner.cleanupReference(queue.remove() as ResourceReference)
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        }
    }
}

/** Kind 16 was copied without the messaging instance it would act on. */
class IndexedEventHandler(val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {}
}
