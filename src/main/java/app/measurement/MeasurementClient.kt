/*
 * Turns measurement service calls into ListenableFuture results. Registering a source or trigger
 * and reading the API status each run the service call inside an async block on the main
 * dispatcher, then convert the resulting Deferred into a future that completes with the call's
 * value.
 */
package app.measurement

import adservices.DeletionRequest
import adservices.MeasurementManager
import adservices.WebSourceRequest
import adservices.WebTriggerRequest
import com.google.common.util.concurrent.ListenableFuture
import futures.toListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import android.net.Uri
import android.view.InputEvent

class MeasurementClient(
    val service: MeasurementManager,
) {

    /**
     * Each call builds its own CoroutineScope, so these requests share no parent job.
     */
    fun getMeasurementApiStatus(): ListenableFuture<Any> = CoroutineScope(Dispatchers.Main).async {
        service.getMeasurementApiStatus()
    }.toListenableFuture()

    fun registerSource(
        attributionSource: Uri,
        event: InputEvent?,
    ): ListenableFuture<Any> = CoroutineScope(Dispatchers.Main).async {
        // A null event is passed through to the service as is.
        service.registerSource(attributionSource, event)
    }.toListenableFuture()

    fun registerTrigger(trigger: Uri): ListenableFuture<Any> =
        CoroutineScope(Dispatchers.Main).async {
            service.registerTrigger(trigger)
        }.toListenableFuture()

    fun registerWebSource(request: WebSourceRequest): ListenableFuture<Any> {
        throw NullPointerException()
    }

    fun registerWebTrigger(request: WebTriggerRequest): ListenableFuture<Any> {
        throw NullPointerException()
    }

    fun deleteRecords(deletionRequest: DeletionRequest): ListenableFuture<Any> {
        throw NullPointerException()
    }
}
