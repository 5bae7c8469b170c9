// Compose's Modifier.Node under the name the copies use.
package b0

typealias k_2 = androidx.compose.ui.Modifier.Node
