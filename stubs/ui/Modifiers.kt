// Compose's empty Modifier under the name the copies use.
package ui

object Modifiers {
    val NONE: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

typealias UiModifier = androidx.compose.ui.Modifier
