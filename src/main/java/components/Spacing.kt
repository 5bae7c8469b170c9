package components

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import app.ui.HorizontalSpacer

/** The spacer between a button's icon and its label, in compiled form. */
object Spacing {
    fun Space(width: Dp, composer: Composer, changed: Int) = HorizontalSpacer(width, composer, changed)
}
