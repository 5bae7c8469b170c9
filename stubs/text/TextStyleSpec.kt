// ui-text's TextStyle under the name the copies use.
package text

typealias TextStyleSpec = androidx.compose.ui.text.TextStyle
