// kotlinx.coroutines-android's main dispatcher (HandlerContext) under the merged name the activity copy uses; f is its
// immediate form.
package Y8

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class d_2 {
    val f: CoroutineDispatcher get() = Dispatchers.Main.immediate
}
