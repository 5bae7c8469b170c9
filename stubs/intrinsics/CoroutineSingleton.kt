// The coroutine suspension marker under the name the copies use (its enum is internal to the stdlib).
package intrinsics

object CoroutineSingleton {
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
