// R8-merged static holder: null checks and drawable lookup (members for other callers are extensions in their files).
package p6

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

object n0_2 {
    /** Fails with "[name] must not be null" for a null [value]. */
    @JvmStatic
    fun B(value: Any?, name: String) {
        if (value == null) throw NullPointerException("$name must not be null")
    }

    @JvmStatic
    fun b0(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
}
