/*
 * Exposes the app's colours, spacing and typography through composition locals, which composables
 * read via AppTheme. Without a provider, each local falls back to its default, such as a new
 * ColorPalette.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import app.tester.theme.locals.LocalDimens
import dimens.Dimensions
import material.ColorPalette
import material.TypographySet
import material.TypographyLocals

val LocalAppColors = staticCompositionLocalOf { ColorPalette() }

/**
 * The scheme defaults to Material's light colour scheme, with only primary taken from
 * ColorPalette.
 */
val LocalAppColorScheme = staticCompositionLocalOf<ColorScheme> { lightColorScheme(primary = ColorPalette().primary) }

/** The app's theme values of the current composition. */
object AppTheme {
    val colors: ColorPalette
        @Composable @ReadOnlyComposable get() = LocalAppColors.current

    val spacing: Dimensions
        @Composable @ReadOnlyComposable get() = LocalDimens.current

    val typography: TypographySet
        @Composable @ReadOnlyComposable get() = TypographyLocals.localTypography.current
}
