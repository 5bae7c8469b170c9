// Compose unit types under the names the copies use.
package Q0

typealias b_2 = androidx.compose.ui.unit.Density
typealias l_2 = androidx.compose.ui.unit.LayoutDirection
