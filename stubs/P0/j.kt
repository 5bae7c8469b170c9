// Compose's TextDecoration under the name the copies use.
package P0

typealias j = androidx.compose.ui.text.style.TextDecoration
