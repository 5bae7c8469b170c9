// Compose's draw styles under the names the copies use.
package j0

typealias e_2 = androidx.compose.ui.graphics.drawscope.DrawStyle
typealias g_2 = androidx.compose.ui.graphics.drawscope.Fill
typealias h_2 = androidx.compose.ui.graphics.drawscope.Stroke
