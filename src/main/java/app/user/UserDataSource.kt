package app.user

import com.talretix.tester.model.User
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The user repository over the "users" data source, used for other users and for points.
 */
class UserDataSource(
    private val dataSource: app.datasource.UserDataSource,
    private val ioDispatcher: CoroutineDispatcher,
) {
    suspend fun getUser(id: String): User? = withContext(ioDispatcher) { dataSource.getUser(id) }

    suspend fun update(user: User) = withContext(ioDispatcher) { dataSource.update(user) }
}
