// The registration coroutine of lifecycle's scope (LifecycleCoroutineScopeImpl.register's launch), as the activity
// starts it.
package lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class LifecycleScopeRegistration(private val scope: LifecycleCoroutineScopeImpl, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = scope.register()
}
