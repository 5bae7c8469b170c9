/*
 * Entries that take an explicit Composer and changed flags and render the composable AppCard and
 * MenuScreen. draw casts a composable lambda to a function of (Composer, Int) and calls it with
 * those two values, so the content runs in the caller's composition. Each entry replaces a null
 * modifier with the empty Modifier before calling through.
 */
package ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import appcard.AppCardUi
import com.talretix.tester.model.App
import app.screen.ScreenBuilder

// compiled-form entries of the card and the menu screen, for MultiScreenLambda; a null modifier is its default

@Suppress("UNCHECKED_CAST")
private fun draw(composer: Composer, changed: Int, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(composer, changed)

fun AppCardUi.AppCard(
    app: App, modifier: Modifier?, onClick: (Any?) -> Any?, callback: () -> Any?, composer: Composer, changed: Int, default: Int,
) = draw(composer, changed) { appcard.AppCard(app, modifier ?: Modifier, onClick, callback) }

fun ScreenBuilder.MenuScreen(
    list: List<*>, modifier: Modifier?, onBack: () -> Any?, onClick: (Any?) -> Any?, composer: Composer, changed: Int, default: Int,
) = draw(composer, changed) { ScreenBuilder.MenuScreen(list, modifier ?: Modifier, onBack, onClick) }
