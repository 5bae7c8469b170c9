// kotlinx.coroutines' CoroutineScope(), Dispatchers.Main and async under the names app/measurement uses.
package concurrency

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async as scopeAsync
import kotlin.coroutines.CoroutineContext

fun CoroutineScope(context: CoroutineContext) = kotlinx.coroutines.CoroutineScope(context)

object MainDispatcher {
    val main: CoroutineDispatcher get() = Dispatchers.Main
}

fun <T> kotlinx.coroutines.CoroutineScope.async(block: suspend kotlinx.coroutines.CoroutineScope.() -> T): Deferred<T> =
    scopeAsync(block = block)
