// animation-core's spring Animations with a per-component visibility threshold, under the merged name
// app/config/ValueWrapper calls (the class T2.c_2 is libui's).
package T2

import androidx.compose.animation.core.FloatSpringSpec
import u.floats
import u.l0_2
import androidx.compose.animation.core.AnimationVector

fun c_2(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimationVector): l0_2 {
    val anims = visibilityThreshold.floats().map { FloatSpringSpec(dampingRatio, stiffness, it) }
    return object : l0_2 {
        override fun get(index: Int) = anims[index]
    }
}
