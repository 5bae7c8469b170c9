// The registration coroutine of lifecycle's scope (q_2), under the merged name the activity copy uses.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class p_2(private val scope: q_2, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = scope.register()
}
