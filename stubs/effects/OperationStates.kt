// Stand-in for fragment's view-state lookup (internal there): 2 for a shown view, 3 for one hidden or fully transparent.
package effects

import android.view.View

object OperationStates {
    fun from(view: View): Int = if (view.visibility == View.VISIBLE && view.alpha != 0f) 2 else 3
}
