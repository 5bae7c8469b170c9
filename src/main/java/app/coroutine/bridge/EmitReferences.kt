/*
 * Exposes the shared emit reference under a plain function type.
 */
package app.coroutine.bridge

import flow.FlowCollector2
import kotlin.coroutines.Continuation

object EmitReferences {
    val emit: (FlowCollector2<Any?>, Any?, Continuation<Any?>) -> Any? = EmitFunctionReference.instance
}
