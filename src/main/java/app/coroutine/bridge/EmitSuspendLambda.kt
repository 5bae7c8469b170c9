package app.coroutine.bridge

import coroutines.SuspendLambda
import flow.FlowCollector2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend lambda that emits its input to [emitter].
 *
 * @param emitter Collector that receives the input.
 */

class EmitSuspendLambda(
    val emitter: FlowCollector2<Any?>, completion: Continuation<Any?>?
) : SuspendLambda(2, completion), (Any?, Continuation<Any?>) -> Any? {

    /**
     * The value given to [create], emitted by [invokeSuspend].
     */
    var input: Any? = null

    /**
     * 1 once the input went to [emitter], so a resumption does not emit it again.
     */
    private var label = 0

    /**
     * Each call builds a fresh instance through create, so inputs of separate calls never share
     * one object.
     */
    override operator fun invoke(value: Any?, completion: Continuation<Any?>): Any? = (create(value, completion) as EmitSuspendLambda).invokeSuspend(
        Unit)

    /**
     * Creates a new instance bound to [completion] that holds [value] as its input.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        EmitSuspendLambda(this@EmitSuspendLambda.emitter, completion as Continuation<Any?>).also {
            // Set before invokeSuspend runs, which emits this value.
            it.input = value
        }

    override fun invokeSuspend(result: Any?): Any? {
        // Resumed by emit after it suspended: the input went out already. A failure never gets
        // here, as the base class rethrows it to the completion first.
        if (label == 1) return Unit
        label = 1
        // Passing this lambda as the continuation lets emit resume it after suspending.
        val childSuspended = emitter.emit(input, this@EmitSuspendLambda)
        return when (childSuspended) {
            // Forward the marker so the caller suspends too. Any other result means emit finished,
            // which is reported as Unit.
            COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
            else -> Unit
        }
    }
}
