// Stand-in for androidx.core's private SoftwareKeyboardControllerCompat.Impl20 (the view it works on).
package m

import android.view.View

class i_2(@JvmField val a: View, val flag: Boolean)
