/*
 * Runs a suspend transform on a shared value under a mutex during initialization, and writes
 * through the store only when the result differs; the mutex, flag and data cells are shared with
 * the caller.
 */
package app.datastore

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SingleProcessUpdater<T>(
    val mutex: Mutex,
    val initialized: Ref.BooleanRef,
    val data: Ref.ObjectRef<T?>,
    val store: DataStoreStore<T>
) {

    suspend fun updateData(transform: suspend (t: T) -> T): T {
        mutex.withLock {
            check(!initialized.element) {
                "InitializerApi.updateData should not be called after initialization is " +
                    "complete."
            }

            @Suppress("UNCHECKED_CAST") val curData = data.element as T
            val newData = transform(curData)
            // Equal results skip both the store write and the update of the shared cell.
            if (newData != data.element) {
                store.write(newData)
                data.element = newData
            }
            @Suppress("UNCHECKED_CAST") val t: T = data.element as T
            return t
        }
    }
}
