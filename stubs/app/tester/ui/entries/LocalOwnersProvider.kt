// navigation-compose's NavBackStackEntry.LocalOwnersProvider in compiled form, as the copied NavHost content calls it.
package app.tester.ui.entries

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.LocalOwnersProvider

/**
 * Runs the library's LocalOwnersProvider inside a composable lambda invoked with composer.
 */
@Suppress("UNCHECKED_CAST")
fun LocalOwnersProvider(entry: NavBackStackEntry, holder: SaveableStateHolder, content: Any, composer: Composer, changed: Int) =
    (@Composable { entry.LocalOwnersProvider(holder, content as @Composable () -> Unit) } as (Composer, Int) -> Unit)(composer, changed)
