// Stand-in for an R8-merged Firebase Messaging continuation: unsubscribes the topics subscriber from a topic.
package b7

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

class w_2(private val topic: String) : SuccessContinuation<FirebaseMessaging, Void?> {
    override fun then(subscriber: FirebaseMessaging?): Task<Void?> = subscriber!!.unsubscribeFromTopic(topic)
}
