// R8-merged static holder; here the IntSize-to-Size conversion the copies call in packed form (members for other
// callers are extensions in their files).
package P8

import androidx.compose.ui.geometry.Size

object a_2 {
    /** Hilt's EntryPoints.get: the component itself, or the component of a component manager, as [entryPoint]. */
    fun B(component: Any, entryPoint: Class<*>): Any = dagger.hilt.EntryPoints.get(component, entryPoint)

    fun T(intSize: Long): Long = geometry.Sizes.pack(Size((intSize shr 32).toInt().toFloat(), intSize.toInt().toFloat()))
}
