/*
 * Provides empty spacers that take a fixed height in a column or a fixed width in a row. Each
 * compiled overload wraps its spacer in a composable lambda, casts it to a (Composer, Int)
 * function and calls it with the caller's composer and change bits.
 */
package app.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun VerticalSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}

@Composable
fun HorizontalSpacer(width: Dp) {
    Spacer(Modifier.width(width))
}

@Suppress("UNCHECKED_CAST")
@JvmName("VerticalSpacerCompiled")
internal fun VerticalSpacer(height: Dp, composer: Composer, changed: Int) =
    (@Composable { VerticalSpacer(height) } as (Composer, Int) -> Unit)(composer, changed)

@Suppress("UNCHECKED_CAST")
@JvmName("HorizontalSpacerCompiled")
internal fun HorizontalSpacer(width: Dp, composer: Composer, changed: Int) =
    (@Composable { HorizontalSpacer(width) } as (Composer, Int) -> Unit)(composer, changed)
