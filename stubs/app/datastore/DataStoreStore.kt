// Stand-in for DataStore's internal write step: replaces the stored value through a served DataStore.
package app.datastore

import androidx.datastore.core.DataStore

class DataStoreStore<T>(private val store: DataStore<T>) {
    suspend fun write(value: T) {
        store.updateData { value }
    }
}
