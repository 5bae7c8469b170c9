// material's typography local under the name the copies read it by.
package N

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

object q1_2 {
    val a: ProvidableCompositionLocal<Typography> = MaterialLocals.typography()
}

/** The button text style. */
val Typography.k: TextStyle get() = button
