/*
 * Applies one shader to a Compose paint for a given size. The shader is reused while the size
 * matches and dropped when the size is empty. The paint's color, shader and alpha are written only
 * when they differ from the wanted values.
 */
package app.graphics.canvas

import android.graphics.Shader
import androidx.compose.ui.graphics.Paint
import geometry.Sizes

internal class ShaderBrush(
    private val shader: Shader,
) : Brush() {
    private var appliedShader: Shader? = null
    private var lastSize: Long = Sizes.UNSET

    override fun applyTo(
        alpha: Float,
        size: Long,
        p: Paint,
    ) {
        val shaderToApply =
            if (appliedShader == null || !Sizes.same(lastSize, size)) {
                // An empty size clears the cache, so the next non-empty size sets the shader
                // again.
                if (Sizes.isEmpty(size)) {
                    lastSize = Sizes.UNSET
                    appliedShader = null
                    null
                } else {
                    lastSize = size
                    shader.also { appliedShader = it }
                }
            } else {
                appliedShader
            }

        if (!Color.areEqual(AndroidCanvasHelper.toColor(p.asFrameworkPaint().color), Color.BASE)) {
            p.setColor(Color.BASE)
        }
        if (p.shader != shaderToApply) {
            p.shader = shaderToApply
        }
        // Example: framework alpha 128 gives about 0.502, so a requested 0.5 still rewrites the
        // alpha.
        val paintAlpha = p.asFrameworkPaint().alpha.toFloat() / 0xff.toFloat()
        if (paintAlpha != alpha) {
            p.alpha = alpha
        }
    }
}
