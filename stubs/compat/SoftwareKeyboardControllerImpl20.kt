// Stand-in for androidx.core's private SoftwareKeyboardControllerCompat.Impl20 (the view it works on).
package compat

import android.view.View

class SoftwareKeyboardControllerImpl20(@JvmField val view: View, val flag: Boolean)
