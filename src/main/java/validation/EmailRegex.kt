/*
 * Exposes Android's built-in e-mail address pattern as a Kotlin Regex.
 */
package validation

import android.util.Patterns

val emailRegex: Regex = Patterns.EMAIL_ADDRESS.toRegex()
