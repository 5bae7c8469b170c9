// R8-merged static holder under the name the copies use: clamp, and stringResource in compiled form.
package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object ScreenBuilder {
    fun clamp(value: Float, min: Float, max: Float) = value.coerceIn(min, max)

    @Suppress("UNCHECKED_CAST")
    fun resolveString(id: Int, composer: Composer): String = (@Composable { stringResource(id) } as (Composer, Int) -> String)(composer, 0)
}
