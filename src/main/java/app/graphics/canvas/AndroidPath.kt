/*
 * Wraps an android.graphics.Path behind the app's Path interface, forwarding reset, fill type,
 * rounded rectangles and boolean operations to internalPath. boundsRect and cornerRadii are
 * created on the first addRoundRect and rewritten on later calls, so repeated calls allocate
 * nothing. Boolean operations need both operands to be AndroidPath instances.
 */
package app.graphics.canvas

import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.Path as NativePath
import androidx.compose.ui.geometry.RoundRect

public class AndroidPath(internal val internalPath: NativePath) :
    Path {
    private var boundsRect: RectF? = null
    private var cornerRadii: FloatArray? = null
    private var matrix: Matrix? = null

    override fun reset() = internalPath.reset()

    override fun setFillType(fillType: Int) {
        // 1 selects EVEN_ODD; every other value, including unknown ones, falls back to WINDING.
        internalPath.fillType = when (fillType) {
            1 -> NativePath.FillType.EVEN_ODD
            else -> NativePath.FillType.WINDING
        }
    }

    override fun addRoundRect(roundRect: RoundRect) {
        if (boundsRect == null) {
            boundsRect = RectF()
        }
        boundsRect!!.set(
            roundRect.left,
            roundRect.top,
            roundRect.right,
            roundRect.bottom,
        )
        if (cornerRadii == null) {
            cornerRadii = FloatArray(size = 8)
        }
        // Radii are stored as x,y pairs going clockwise from the top-left corner, which is the
        // 8-value layout the native addRoundRect reads.
        cornerRadii!![0] = roundRect.topLeftCornerRadius.x
        cornerRadii!![1] = roundRect.topLeftCornerRadius.y
        cornerRadii!![2] = roundRect.topRightCornerRadius.x
        cornerRadii!![3] = roundRect.topRightCornerRadius.y
        cornerRadii!![4] = roundRect.bottomRightCornerRadius.x
        cornerRadii!![5] = roundRect.bottomRightCornerRadius.y
        cornerRadii!![6] = roundRect.bottomLeftCornerRadius.x
        cornerRadii!![7] = roundRect.bottomLeftCornerRadius.y
        internalPath.addRoundRect(boundsRect!!, cornerRadii!!, NativePath.Direction.CCW)
    }

    override fun combine(
        p1: Path,
        p2: Path,
        operation: Int,
    ): Boolean {
        // 3 and any unlisted value fall through to XOR.
        val internalPathOp = when (operation) {
            0 -> NativePath.Op.DIFFERENCE
            1 -> NativePath.Op.INTERSECT
            2 -> NativePath.Op.UNION
            4 -> NativePath.Op.REVERSE_DIFFERENCE
            else -> NativePath.Op.XOR
        }
        if (p1 !is AndroidPath) throw UnsupportedOperationException(
            "Unable to obtain android.graphics.Path",
        )
        if (p2 !is AndroidPath) throw UnsupportedOperationException(
            "Unable to obtain android.graphics.Path",
        )
        // This path's contents are replaced by the result; op returns false when the native
        // operation produces no result.
        return internalPath.op(p1.internalPath, p2.internalPath, internalPathOp)
    }
}
