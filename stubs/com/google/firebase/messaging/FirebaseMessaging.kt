// Stand-in for Firebase Cloud Messaging (not served here): a token per install and topic subscriptions, in memory.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID
import java.util.concurrent.Executor

class FirebaseMessaging private constructor() {
    private val tokenValue = UUID.randomUUID().toString().replace("-", "")
    private val subscribed = LinkedHashSet<String>()

    // the messaging executor and the topics task under the names the code reaches
    @JvmField
    val f: Executor = Executor { it.run() }

    @JvmField
    val h: Task<FirebaseMessaging> = Tasks.forResult(this)

    val token: Task<String> get() = Tasks.forResult(tokenValue)

    val topics: Set<String> get() = synchronized(subscribed) { subscribed.toSet() }

    internal fun blockingGetToken() = tokenValue

    fun subscribeToTopic(topic: String): Task<Void?> = synchronized(subscribed) {
        subscribed.add(topic)
        Tasks.forResult(null)
    }

    fun unsubscribeFromTopic(topic: String): Task<Void?> = synchronized(subscribed) {
        subscribed.remove(topic)
        Tasks.forResult(null)
    }

    companion object {
        private var instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance

        fun reset() {
            instance = FirebaseMessaging()
        }
    }
}
