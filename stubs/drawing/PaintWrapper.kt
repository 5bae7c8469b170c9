// Compose's Paint under the name the copies use (its members as they call them are in stubs/app/graphics/canvas).
package drawing

typealias PaintWrapper = androidx.compose.ui.graphics.Paint
