/*
 * Wraps FlowCollector2.emit as a three-argument function object carrying reflection metadata
 * (owner class, name, JVM signature) through FunctionReferenceImpl. One shared instance is built
 * in the companion.
 */
package app.coroutine.bridge

import flow.FlowCollector2
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl

class EmitFunctionReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags), (FlowCollector2<Any?>, Any?, Continuation<Any?>) -> Any? {
    override fun invoke(collector: FlowCollector2<Any?>, value: Any?, continuation: Continuation<Any?>): Any? {
        // Returns emit's result unchanged, so a suspension marker passes straight back to the
        // caller.
        return collector.emit(value, continuation)
    }
    companion object {
        val instance = EmitFunctionReference(
            arity = 3,
            owner = FlowCollector2::class.java,
            name = "emit",
            signature = "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", flags = 0)
    }
}
