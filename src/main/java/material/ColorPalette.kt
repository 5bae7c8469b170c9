package material

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** The app's colours. */
@Immutable
data class ColorPalette(
    val primary: Color = Color(0xFF3F51B5),
    val onPrimary: Color = Color.White,
    val background: Color = Color.White,
    val onBackground: Color = Color(0xFF1C1B1F),
    val onSurface: Color = Color(0xFF1C1B1F),
    val textPrimary: Color = Color(0xFF1C1B1F),
    val gray: Color = Color(0xFF8E8E93),
)
