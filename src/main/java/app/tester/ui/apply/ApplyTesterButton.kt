/*
 * Draws the button that applies as a tester, plus an entry that takes a composer and changed flags
 * directly.
 */
package app.tester.ui.apply

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.talretix.tester.R

/** Applies as a tester of an app. */
@Composable
fun ApplyTesterButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(onClick = onClick, modifier = modifier) { Text(stringResource(R.string.apply_test)) }
}

/**
 * When bit 2 of default is set, the passed modifier is dropped for a plain Modifier. For example,
 * default 2 ignores modifier and default 0 keeps it.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("ApplyTesterButtonCompiled")
fun ApplyTesterButton(changed: Int, default: Int, onClick: () -> Unit, composer: Composer, modifier: Modifier) =
    (@Composable { ApplyTesterButton(onClick, if (default and 2 != 0) Modifier else modifier) } as (Composer, Int) -> Unit)(composer, changed)
