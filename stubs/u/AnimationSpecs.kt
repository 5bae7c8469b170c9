// Compose animation-core types under the names app/config/ValueWrapper uses: served classes where public, small
// interfaces for VectorizedFiniteAnimationSpec (r_2) and the internal Animations (l0_2) with the copy's member names.
package u

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec

typealias q_2 = AnimationVector
typealias B_2 = FloatAnimationSpec
typealias C_2 = FloatSpringSpec

interface l0_2 {
    operator fun get(index: Int): B_2
}

// isInfinite, getDurationNanos, getValueFromNanos, getVelocityFromNanos, getEndVelocity
interface r_2<V : q_2> {
    fun a(): Boolean
    fun c(initialValue: V, targetValue: V, initialVelocity: V): Long
    fun d(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V
    fun i(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V
    fun k(initialValue: V, targetValue: V, initialVelocity: V): V
}

// AnimationVector's component access is internal: go through the public subclasses.
fun q_2.floats(): FloatArray = when (this) {
    is AnimationVector1D -> floatArrayOf(value)
    is AnimationVector2D -> floatArrayOf(v1, v2)
    is AnimationVector3D -> floatArrayOf(v1, v2, v3)
    is AnimationVector4D -> floatArrayOf(v1, v2, v3, v4)
}

fun vectorOf(f: FloatArray): q_2 = when (f.size) {
    1 -> AnimationVector(f[0])
    2 -> AnimationVector(f[0], f[1])
    3 -> AnimationVector(f[0], f[1], f[2])
    else -> AnimationVector(f[0], f[1], f[2], f[3])
}
