// kotlinx.coroutines' launch with its context and start left at their defaults, as the compiled copies call it.
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as coroutineLaunch

object Launcher {
    fun launch(scope: CoroutineScope, context: Any?, start: Int, block: suspend CoroutineScope.() -> Unit, default: Int): Job =
        scope.coroutineLaunch(block = block)
}
