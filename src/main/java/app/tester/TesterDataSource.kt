package app.tester

import com.talretix.tester.model.Tester
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

/**
 * The testers repository (also named app.tester.data.TesterDataSource) over the "testers" data
 * source. changes emits each tester that was saved.
 */
class TesterDataSource(
    private val dataSource: app.datasource.TesterDataSource,
    private val ioDispatcher: CoroutineDispatcher,
) {
    private val changeEvents = MutableSharedFlow<Tester>(extraBufferCapacity = 16)
    val changes = changeEvents.asSharedFlow()

    suspend fun getTesters(appId: String, state: String): List<Tester> =
        withContext(ioDispatcher) { dataSource.getTesters(appId, state) }

    suspend fun getTester(appId: String, userId: String): Tester? =
        withContext(ioDispatcher) { dataSource.getTester(appId, userId) }

    // A tester without an id is added under a new one; otherwise its document is replaced.
    suspend fun applyTester(tester: Tester): Result<Tester> = withContext(ioDispatcher) {
        val result = if (tester.id.isEmpty()) dataSource.addTester(tester) else dataSource.updateTester(tester)
        result.onSuccess { changeEvents.emit(it) }
    }

    suspend fun approve(tester: Tester): Result<Tester> =
        applyTester(tester.copy(state = "approved", updatedAt = System.currentTimeMillis()))
}
