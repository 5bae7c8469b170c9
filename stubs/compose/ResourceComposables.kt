// ui's stringResource and painterResource in compiled form.
package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

object ResourceComposables {
    @Suppress("UNCHECKED_CAST")
    fun stringResource(id: Int, composer: Composer): String = (@Composable { stringResource(id) } as (Composer, Int) -> String)(composer, 0)

    @Suppress("UNCHECKED_CAST")
    fun painterResource(id: Int, composer: Composer): Painter = (@Composable { painterResource(id) } as (Composer, Int) -> Painter)(composer, 0)
}
