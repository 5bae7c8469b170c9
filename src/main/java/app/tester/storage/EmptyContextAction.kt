/*
 * Supplies an empty migration list for any context, in the produceMigrations shape that
 * DataStoreDelegate expects; instance is one shared object.
 */
package app.tester.storage

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

class EmptyContextAction : (Context) -> List<DataMigration<Preferences>> {
    override fun invoke(context: Context): List<DataMigration<Preferences>> = emptyList()

    companion object {
        val instance: EmptyContextAction = EmptyContextAction()
    }
}
