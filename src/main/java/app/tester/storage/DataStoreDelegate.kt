/*
 * Lazily builds one Preferences DataStore per delegate and returns that same store from every
 * later getValue call. The first call builds it from the application context, the corruption
 * handler, the migrations made for that context and the given scope.
 */
package app.tester.storage

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KProperty

class DataStoreDelegate(
    private val name: String,
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope
) {
    /**
     * Volatile so that a store published inside the lock is seen by threads that take the unlocked
     * fast path.
     */
    @Volatile
    private var cachedStore: DataStore<Preferences>? = null
    private val lock = Any()

    fun getValue(
        thisRef: Context,
        property: KProperty<*>
    ): DataStore<Preferences> {
        val store = cachedStore
        if (store != null) return store

        // Double-checked locking so the store is created only once
        synchronized(lock) {
            if (cachedStore == null) {
                // The application context is used instead of the caller's, so the store does not
                // keep whichever Context first asked for it.
                val appContext = thisRef.applicationContext
                this.cachedStore = PreferenceDataStoreFactory.create(
                    corruptionHandler = this.corruptionHandler,
                    migrations = produceMigrations(appContext),
                    scope = this.scope
                ) {
                    appContext.preferencesDataStoreFile(this.name)
                }
            }
            return cachedStore!!
        }
    }
}
