// Stand-in for an R8-merged static helper class: x() is Crashlytics' getInstance, M joins two coroutine contexts.
package a

import crash.CrashReporter
import kotlin.coroutines.CoroutineContext

object a_2 {
    @JvmStatic
    fun x(): CrashReporter = CrashReporter.getInstance()

    @JvmStatic
    fun M(context: CoroutineContext, other: CoroutineContext): CoroutineContext = context + other
}
