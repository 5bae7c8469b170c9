// activity-compose's default layout parameters of setContent's view, under the merged name the activity copy uses.
package e

import android.view.ViewGroup

object e_2 {
    val a = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
