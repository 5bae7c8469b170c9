/*
 * Reads the app's colors, spacing and typography from their composition locals with
 * Composer.consume, so callers that hold only a Composer get the theme values currently in effect.
 */
package theme

import androidx.compose.runtime.Composer
import app.tester.theme.locals.LocalDimens
import app.theme.LocalAppColors
import dimens.Dimensions
import material.ColorPalette
import material.TypographyLocals
import material.TypographySet

/** app.theme.AppTheme in compiled form. */
object AppTheme {
    fun colors(composer: Composer): ColorPalette = composer.consume(LocalAppColors)

    fun spacing(composer: Composer): Dimensions = composer.consume(LocalDimens)

    fun typography(composer: Composer): TypographySet = composer.consume(TypographyLocals.localTypography)
}
