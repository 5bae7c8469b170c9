package app.coroutine.bridge

import continuation.Continuation2
import flow.FlowCollector2
import functions.TriFunction
import kotlin.jvm.internal.FunctionReferenceImpl as i_2

class EmitFunctionReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : i_2(arity, owner, name, signature, flags), TriFunction<FlowCollector2<Any?>, Any?, Continuation2<Any?>, Any?> {
    override fun invoke(collector: FlowCollector2<Any?>, value: Any?, continuation: Continuation2<Any?>): Any? {
        // Returns emit's result unchanged, so a suspension marker from the collector reaches the
        // caller as is.
        return collector.emit(value, continuation)
    }
    companion object {
        /**
         * Arity 3 counts the receiving collector plus emit's two parameters, the value and the
         * continuation.
         */
        val instance = EmitFunctionReference(
            arity = 3,
            owner = FlowCollector2::class.java,
            name = "emit",
            signature = "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", flags = 0)
    }
}
