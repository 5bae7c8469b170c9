/*
 * Collects the shared flow until cancelled, passing each emission to a kind-0 UserStateCallback,
 * which calls handle with the stored context.
 */
package app.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

class ShowToastCoroutine(
    val scope: SharedFlow<Any?>,
    val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        scope.collect(UserStateCallback(context, 0))
    }
}
