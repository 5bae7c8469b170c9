package theme

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import app.ui.HorizontalSpacer
import app.ui.VerticalSpacer

/** The spacers in compiled form; [space] separates the children of a column. */
object Spacers {
    fun vertical(height: Dp, composer: Composer, changed: Int) = VerticalSpacer(height, composer, changed)

    fun horizontal(width: Dp, composer: Composer, changed: Int) = HorizontalSpacer(width, composer, changed)

    fun space(height: Dp, composer: Composer, changed: Int) = VerticalSpacer(height, composer, changed)
}
