// Stand-in for Compose animation-core's Animations (internal there: a float spec per vector component), and
// AnimationVector component access for the stand-ins beside it.
package animation

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.FloatAnimationSpec

interface Animations {
    operator fun get(index: Int): FloatAnimationSpec
}

// AnimationVector's component access is internal: go through the public subclasses.
fun AnimationVector.floats(): FloatArray = when (this) {
    is AnimationVector1D -> floatArrayOf(value)
    is AnimationVector2D -> floatArrayOf(v1, v2)
    is AnimationVector3D -> floatArrayOf(v1, v2, v3)
    is AnimationVector4D -> floatArrayOf(v1, v2, v3, v4)
}

fun vectorOf(f: FloatArray): AnimationVector = when (f.size) {
    1 -> AnimationVector(f[0])
    2 -> AnimationVector(f[0], f[1])
    3 -> AnimationVector(f[0], f[1], f[2])
    else -> AnimationVector(f[0], f[1], f[2], f[3])
}
