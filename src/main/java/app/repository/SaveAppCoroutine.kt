package app.repository

import com.talretix.tester.model.App
import kotlinx.coroutines.CoroutineScope

/**
 * The block that saves an app through the repository, for withContext(repository.ioDispatcher, ...).
 */
class SaveAppCoroutine(
    private val repository: AppRepository,
    private val app: App,
) : suspend (CoroutineScope) -> App {
    override suspend fun invoke(scope: CoroutineScope): App = repository.saveApp(app)
}
