// kotlinx.coroutines' launch and withContext under the names the copies import.
package concurrency

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch as coroutineLaunch
import kotlinx.coroutines.withContext as coroutineWithContext

fun CoroutineScope.launch(block: suspend CoroutineScope.() -> Unit): Job = coroutineLaunch(block = block)

suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = coroutineWithContext(context, block)
