// R8-merged static holder under the name the copies use: a view model from its no-argument constructor, and a log line.
package p0

import android.util.Log
import androidx.lifecycle.ViewModel

object c_2 {
    /** A view model built by its no-argument constructor. */
    fun l(modelClass: Class<*>): ViewModel = try {
        modelClass.getDeclaredConstructor().newInstance() as ViewModel
    } catch (e: ReflectiveOperationException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }

    /** Logs [message] under [tag]; level 1 is debug, higher levels warn. */
    fun o(level: Int, tag: String, message: String) {
        if (level <= 1) Log.d(tag, message) else Log.w(tag, message)
    }
}
