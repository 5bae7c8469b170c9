// Stand-ins for androidx.core's private ContentInfoCompat.Compat (ContentInfoCompatImpl) and
// SoftwareKeyboardControllerCompat.Impl30 (the view and the insets controller it works on).
package compat

import android.content.ClipData
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsetsController

interface ContentInfoCompatImpl {
    fun getWrapped(): ContentInfo?
    fun getFlags(): Int
    fun getSource(): Int
    fun getClip(): ClipData
}

class SoftwareKeyboardControllerImpl30(@JvmField var view: View?, val flag: Boolean) {
    @JvmField var insetsController: WindowInsetsController? = null
}
