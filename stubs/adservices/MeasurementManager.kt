// Stand-in for the Privacy Sandbox MeasurementManager and its DeletionRequest. Ad attribution isn't available here:
// the API reports itself disabled (status 0) and registers nothing.
package adservices

import android.net.Uri
import android.view.InputEvent

open class MeasurementManager {
    open suspend fun getMeasurementApiStatus(): Int = 0

    open suspend fun registerSource(attributionSource: Uri, event: InputEvent?) {}

    open suspend fun registerTrigger(trigger: Uri) {}
}

class DeletionRequest
