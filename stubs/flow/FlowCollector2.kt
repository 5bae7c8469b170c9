// kotlinx.coroutines' FlowCollector in compiled form: emit takes the caller's continuation and returns the
// suspension marker or its result (a Kotlin caller can't pass a continuation to the suspend emit).
package flow

import kotlin.coroutines.Continuation

interface FlowCollector2<in T> {
    fun emit(value: T, continuation: Continuation<Unit>): Any?
}
