// Stand-in for Firebase Cloud Messaging (not served here): a token per install and topic subscriptions, in memory.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID
import java.util.concurrent.Executor

class FirebaseMessaging private constructor() {
    private val tokenValue = UUID.randomUUID().toString().replace("-", "")
    private val subscribed = LinkedHashSet<String>()

    // the executor getToken runs on, and the task that hands out the topics subscriber (here the instance itself)
    @JvmField
    val initExecutor: Executor = Executor { it.run() }

    @JvmField
    val topicsSubscriberTask: Task<FirebaseMessaging> = Tasks.forResult(this)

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
