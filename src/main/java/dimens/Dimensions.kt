package dimens

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The app's spacings and sizes. */
@Immutable
data class Dimensions(
    val extraSmall: Dp = 4.dp,
    val small: Dp = 8.dp,
    val medium: Dp = 16.dp,
    val large: Dp = 24.dp,
    val spacing: Dp = 8.dp,
    val horizontalPadding: Dp = 16.dp,
    val cornerRadius: Dp = 16.dp,
)
