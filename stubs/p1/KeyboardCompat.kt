// Stand-ins for androidx.core's private ContentInfoCompat.Compat (e_2: getWrapped h, getFlags f, getSource j,
// getClip b) and SoftwareKeyboardControllerCompat.Impl30 (u_2: view b, insets controller c).
package p1

import android.content.ClipData
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsetsController

interface e_2 {
    fun h(): ContentInfo?
    fun f(): Int
    fun j(): Int
    fun b(): ClipData
}

class u_2(@JvmField var b: View?, val flag: Boolean) {
    @JvmField var c: WindowInsetsController? = null
}
