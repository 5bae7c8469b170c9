package app.config

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The remote-config repository.
 */
class ConfigRepository(private val dataSource: ConfigDataSource) {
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
