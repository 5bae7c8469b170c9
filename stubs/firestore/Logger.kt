// Stand-in for Firestore's Logger: a log line under a tag.
package firestore

import android.util.Log

object Logger {
    /** Logs [message] under [tag]; level 1 is debug, higher levels warn. */
    fun log(level: Int, tag: String, message: String) {
        if (level <= 1) Log.d(tag, message) else Log.w(tag, message)
    }
}
