// Stand-in for an R8-merged class: Guava's ToStringHelper.ValueHolder (next/value/name) and Firestore's AsyncQueue
// (schedule), as app/messaging/TokenStore uses it.
package util

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

open class HolderNode(val kind: Int) {
    @JvmField var next: Any? = null
    @JvmField var value: Any? = null
    @JvmField var name: Any? = null
    private val queue by lazy { Executors.newSingleThreadScheduledExecutor() }

    fun schedule(type: TaskType, delayMillis: Long, task: Runnable) = queue.schedule(task, delayMillis, TimeUnit.MILLISECONDS)
}

enum class TaskType { GARBAGE_COLLECTION }
