// Stand-in for the Privacy Sandbox MeasurementManager (b_2: getMeasurementApiStatus b, registerSource c,
// registerTrigger d) and its DeletionRequest (a_2). Ad attribution isn't available here: the API reports itself
// disabled (status 0) and registers nothing.
package d2

import android.net.Uri
import android.view.InputEvent

open class b_2 {
    open suspend fun b(): Int = 0

    open suspend fun c(attributionSource: Uri, event: InputEvent?) {}

    open suspend fun d(trigger: Uri) {}
}

class a_2
