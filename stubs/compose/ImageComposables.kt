// foundation's Image in compiled form; alignment, contentScale, alpha and colorFilter are left at their defaults by
// the caller.
package compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object ImageComposables {
    @Suppress("UNCHECKED_CAST")
    fun image(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Any?, contentScale: Any?, alpha: Float,
        colorFilter: Any?, composer: Composer, changed: Int, default: Int,
    ) = (@Composable {
        Image(painter, contentDescription, if (default and 4 != 0) Modifier else modifier!!)
    } as (Composer, Int) -> Unit)(composer, changed)
}
