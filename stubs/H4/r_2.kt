// Compose's AndroidPaint under the name the copies use (members as they call them are extensions in their package).
package H4

typealias r_2 = androidx.compose.ui.graphics.AndroidPaint
