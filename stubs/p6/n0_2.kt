// R8-merged static holder: null checks, drawable lookup and the view tree's saved-state owner (members for other callers are extensions in their files).
package p6

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

object n0_2 {
    /** Fails with "[name] must not be null" for a null [value]. */
    @JvmStatic
    fun B(value: Any?, name: String) {
        if (value == null) throw NullPointerException("$name must not be null")
    }

    @JvmStatic
    fun a0(view: android.view.View) = view.findViewTreeSavedStateRegistryOwner()

    @JvmStatic
    fun z0(view: android.view.View, owner: SavedStateRegistryOwner) =
        view.setViewTreeSavedStateRegistryOwner(owner)

    @JvmStatic
    fun b0(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
}
