package app.coroutine.bridge

import continuation.Continuation2
import flow.FlowCollector2
import functions.TriFunction

object EmitReferences {
    /**
     * Every use shares this one reference instead of building a new one.
     */
    val emit: TriFunction<FlowCollector2<Any?>, Any?, Continuation2<Any?>, Any?> = EmitFunctionReference.instance
}
