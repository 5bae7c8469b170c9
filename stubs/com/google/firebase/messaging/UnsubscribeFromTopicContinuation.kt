// Stand-in for Firebase Messaging's unsubscribeFromTopic continuation: unsubscribes the topics subscriber from a topic.
package com.google.firebase.messaging

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task

class UnsubscribeFromTopicContinuation(private val topic: String) : SuccessContinuation<FirebaseMessaging, Void?> {
    override fun then(subscriber: FirebaseMessaging?): Task<Void?> = subscriber!!.unsubscribeFromTopic(topic)
}
