/*
 * Defines the app's four text styles with their default sizes and weights. It also provides a
 * static composition local that returns a default set to any composable with no provider above it.
 */
package material

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's text styles. */
@Immutable
data class TypographySet(
    val title: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.SemiBold),
    val body: TextStyle = TextStyle(fontSize = 14.sp),
    val caption: TextStyle = TextStyle(fontSize = 12.sp),
    val buttonStyle: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
)

object TypographyLocals {
    /**
     * Because the local is static, changing the provided value recomposes all content under the
     * provider, not only the readers. This suits a value that rarely changes.
     */
    val localTypography = staticCompositionLocalOf { TypographySet() }
}
