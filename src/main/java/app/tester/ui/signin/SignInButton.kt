/*
 * Draws the Google sign-in button, plus an entry that runs it with a given composer and changed
 * flags.
 */
package app.tester.ui.signin

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.talretix.tester.R

/** Signs in with Google. */
@Composable
fun SignInButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(onClick = onClick, modifier = modifier) { Text(stringResource(R.string.sign_in_google)) }
}

/**
 * If bit 2 of default is set, the caller's modifier is replaced by a plain Modifier. For example,
 * default 2 drops it and default 0 keeps it.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("SignInButtonCompiled")
fun SignInButton(changed: Int, default: Int, onClick: () -> Unit, composer: Composer, modifier: Modifier) =
    (@Composable { SignInButton(onClick, if (default and 2 != 0) Modifier else modifier) } as (Composer, Int) -> Unit)(composer, changed)
