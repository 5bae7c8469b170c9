/*
 * Provides the composition's Dimensions, falling back to a new Dimensions() when none is provided.
 */
package app.tester.theme.locals

import androidx.compose.runtime.staticCompositionLocalOf
import dimens.Dimensions

val LocalDimens = staticCompositionLocalOf { Dimensions() }
