// Stand-in for animation-core's VectorizedFloatAnimationSpec over per-component Animations (that constructor is
// internal); members named as app/config/ValueWrapper calls them (see u.r_2).
package o7

import u.floats
import u.l0_2
import u.q_2
import u.vectorOf

@Suppress("UNCHECKED_CAST")
class s_2<V : q_2> private constructor(private val anims: l0_2) {
    companion object {
        operator fun invoke(anims: l0_2) = s_2<q_2>(anims)
    }

    fun c(initialValue: V, targetValue: V, initialVelocity: V): Long {
        val a = initialValue.floats()
        val b = targetValue.floats()
        val v = initialVelocity.floats()
        return a.indices.maxOfOrNull { anims[it].getDurationNanos(a[it], b[it], v[it]) } ?: 0L
    }

    fun d(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V =
        each(initialValue, targetValue, initialVelocity) { i, a, b, v -> anims[i].getValueFromNanos(playTimeNanos, a, b, v) }

    fun i(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V =
        each(initialValue, targetValue, initialVelocity) { i, a, b, v -> anims[i].getVelocityFromNanos(playTimeNanos, a, b, v) }

    fun k(initialValue: V, targetValue: V, initialVelocity: V): V =
        each(initialValue, targetValue, initialVelocity) { i, a, b, v -> anims[i].getEndVelocity(a, b, v) }

    private fun each(x: V, y: V, z: V, f: (Int, Float, Float, Float) -> Float): V {
        val a = x.floats()
        val b = y.floats()
        val v = z.floats()
        return vectorOf(FloatArray(a.size) { f(it, a[it], b[it], v[it]) }) as V
    }
}
