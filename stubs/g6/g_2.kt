// Stand-in for Firebase Auth's token refresher under its R8 name (not served here): a = next refresh time, b = delay in seconds.
package g6

import android.os.Handler
import android.util.Log

class g_2(@JvmField val d: Handler, @JvmField val e: Runnable) {
    @JvmField
    var a: Long = 0L

    @JvmField
    var b: Long = 30L

    class Logger(private val tag: String) {
        fun e(message: String) = Log.e(tag, message)
    }

    companion object {
        @JvmField
        val f = Logger("TokenRefresher")
    }
}
