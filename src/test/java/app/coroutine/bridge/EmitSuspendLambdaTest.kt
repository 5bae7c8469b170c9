/*
 * Checks that EmitSuspendLambda returns COROUTINE_SUSPENDED when its collector's emit suspends,
 * and later completes exactly once with Unit without emitting again. It also checks that a new
 * GraphicsLayerState reports density and font scale 1.
 */
package app.coroutine.bridge

import app.graphics.canvas.GraphicsLayerState
import flow.FlowCollector2
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import org.junit.Assert.assertEquals
import org.junit.Test

/** Library-internal copies: a suspended emit resumes without emitting again; a fresh layer state has a density. */
class EmitSuspendLambdaTest {

    @Test
    fun emitThatSuspendsResumesOnceWithoutEmittingAgain() {
        val emitted = mutableListOf<Any?>()
        var resume: Continuation<Unit>? = null
        val collector = object : FlowCollector2<Any?> {
            override fun emit(value: Any?, continuation: Continuation<Unit>): Any? {
                emitted += value
                // Keeps the continuation so the test can resume the suspended emit by hand.
                resume = continuation
                return COROUTINE_SUSPENDED
            }
        }
        val outcomes = mutableListOf<Result<Any?>>()
        val completion = Continuation<Any?>(EmptyCoroutineContext) { outcomes += it }
        // The collector returned COROUTINE_SUSPENDED, so the lambda call itself must report
        // suspension instead of a value.
        assertEquals(COROUTINE_SUSPENDED, EmitSuspendLambda(collector, null)("a", completion))
        resume!!.resume(Unit)
        // After one resume, emitted still holds only "a" and the completion got one success, so
        // resuming did not run emit a second time.
        assertEquals(listOf<Any?>("a"), emitted)
        assertEquals(listOf(Result.success<Any?>(Unit)), outcomes)
    }

    @Test
    fun graphicsLayerStateAnswersDensityBeforeItsOwnerSetsOne() {
        val state = GraphicsLayerState()
        assertEquals(1f, state.density())
        assertEquals(1f, state.fontScale())
    }
}
