package app.storage

import app.config.ConfigDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The remote-config repository (also named app.config.ConfigRepository and config.ConfigRepository).
 */
class StorageRepository(private val dataSource: ConfigDataSource) {
    private val points = MutableStateFlow(0L)

    /**
     * Points per install of another user's app; 0 until load has run.
     */
    val pointPerInstall = points.asStateFlow()

    suspend fun load() {
        dataSource.initialize()
        points.value = dataSource.pointPerInstall
    }
}
