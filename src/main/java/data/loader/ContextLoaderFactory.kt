/*
 * Keeps two loosely typed slots, source and buffer, that the constructors fill in different ways.
 * Each method casts the slots to the type it needs, so a method works only on an instance built
 * for it, and a cast to the wrong type throws ClassCastException. build reads buffer as a model
 * class, asks the multi-model factory for File and Uri loaders of that class, and wraps them with
 * source as a Context. Other methods read source as a special-effects operation or as text, and
 * buffer as a cancellation signal or a two-slot int array.
 */
package data.loader

import android.content.Context
import android.net.Uri
import androidx.core.os.CancellationSignal
import io.grpc.CallOptions
import io.grpc.Channel
import effects.OperationStates
import effects.SpecialEffectsOperation
import java.io.File
import kotlin.jvm.internal.Intrinsics

/**
 * Holds two values, [source] and [buffer], whose meaning depends on the subclass.
 */
abstract class ContextLoaderFactory : ModelLoaderFactory {
    @JvmField
    var source: Any? = null

    @JvmField
    val buffer: Any?

    constructor(source: Any?, buffer: Any?) {
        this.source = source
        this.buffer = buffer
    }

    /**
     * source stays null here. buffer gets a new two-element array that every setRange call on this
     * instance overwrites.
     */
    constructor() {
        buffer = IntArray(2)
    }

    /**
     * checkNotNullExpressionValue throws NullPointerException if either argument is null, so
     * neither slot is ever assigned null here.
     */
    constructor(channel: Channel?, callOptions: CallOptions?) {
        Intrinsics.checkNotNullExpressionValue(channel, "channel")
        source = channel
        Intrinsics.checkNotNullExpressionValue(callOptions, "callOptions")
        buffer = callOptions
    }

    override fun build(factory: MultiModelLoaderFactory): ModelLoader {
        // buffer must hold a Class object, or this cast throws.
        val modelClass = buffer as Class<*>
        val fileLoader = factory.build(File::class.java, modelClass)
        val uriLoader = factory.build(Uri::class.java, modelClass)
        return ContextFileLoader(
            source as Context,
            fileLoader,
            uriLoader,
            modelClass
        )
    }

    open fun completeSpecialEffect() {
        val controller = source as SpecialEffectsOperation
        val effects = controller.specialEffectsSignals
        // controller.complete() runs only when this removal empties the collection. A repeated call or an
        // absent entry does nothing.
        if (effects.remove(buffer as CancellationSignal) && effects.isEmpty()) {
            controller.complete()
        }
    }

    open fun getText():String {
        // A null source throws instead of returning an empty string.
        return source as String? ?: throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
    }

    open fun setRange(start: Int, end: Int): IntArray? {
        // Negative or equal bounds give null, but start greater than end is accepted. For example,
        // setRange(3, 7) stores [3, 7] and returns the shared array.
        if (start < 0 || end < 0 || start == end) return null
        val range = buffer as IntArray
        range[0] = start
        range[1] = end
        return range
    }


    abstract fun computeRange(offset:Int):IntArray?
    abstract fun computeSpan(offset:Int):IntArray?


    open fun isVisibilityUnchanged():Boolean {
        val controller = source as SpecialEffectsOperation
        val state = OperationStates.from(controller.fragment.view)
        val target = controller.finalState
        // For example, a state of 0 with a target of 1 gives true, and a state of 2 with a target
        // of 0 gives false.
        return state == target || (state != 2 && target != 2)
    }

}
