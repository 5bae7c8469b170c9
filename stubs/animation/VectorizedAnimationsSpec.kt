// Stand-in for animation-core's VectorizedFloatAnimationSpec over per-component Animations (that constructor is
// internal).
package animation

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec

@Suppress("UNCHECKED_CAST")
class VectorizedAnimationsSpec<V : AnimationVector> private constructor(private val anims: Animations) : VectorizedFiniteAnimationSpec<V> {
    companion object {
        operator fun invoke(anims: Animations) = VectorizedAnimationsSpec<AnimationVector>(anims)
    }

    override fun getDurationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long {
        val a = initialValue.floats()
        val b = targetValue.floats()
        val v = initialVelocity.floats()
        return a.indices.maxOfOrNull { anims[it].getDurationNanos(a[it], b[it], v[it]) } ?: 0L
    }

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V =
        each(initialValue, targetValue, initialVelocity) { i, a, b, v -> anims[i].getValueFromNanos(playTimeNanos, a, b, v) }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V =
        each(initialValue, targetValue, initialVelocity) { i, a, b, v -> anims[i].getVelocityFromNanos(playTimeNanos, a, b, v) }

    override fun getEndVelocity(initialValue: V, targetValue: V, initialVelocity: V): V =
        each(initialValue, targetValue, initialVelocity) { i, a, b, v -> anims[i].getEndVelocity(a, b, v) }

    /**
     * Each call builds a new vector, unlike animation-core's VectorizedFloatAnimationSpec, which
     * writes into one vector it keeps for each kind of result and returns that same instance.
     */
    private fun each(x: V, y: V, z: V, f: (Int, Float, Float, Float) -> Float): V {
        val a = x.floats()
        val b = y.floats()
        val v = z.floats()
        return vectorOf(FloatArray(a.size) { f(it, a[it], b[it], v[it]) }) as V
    }
}
