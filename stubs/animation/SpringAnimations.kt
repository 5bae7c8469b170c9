// animation-core's spring Animations with a per-component visibility threshold (internal there).
package animation

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.FloatSpringSpec

fun springAnimations(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimationVector): Animations {
    val anims = visibilityThreshold.floats().map { FloatSpringSpec(dampingRatio, stiffness, it) }
    return object : Animations {
        override fun get(index: Int) = anims[index]
    }
}
