package app.measurement

import adservices.WebSourceRequest
import adservices.WebTriggerRequest
import com.google.common.util.concurrent.ListenableFuture
import d2.a_2
import d2.b_2
import futures.toListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import android.net.Uri
import android.view.InputEvent

class MeasurementClient(
    val service: b_2,
) {

    /**
     * Each call starts its own scope on the main dispatcher and turns the deferred result into a
     * future.
     */
    fun getMeasurementApiStatus(): ListenableFuture<Any> = CoroutineScope(Dispatchers.Main).async {
        service.b()
    }.toListenableFuture()

    fun registerSource(
        attributionSource: Uri,
        event: InputEvent?,
    ): ListenableFuture<Any> = CoroutineScope(Dispatchers.Main).async {
        // A null event is forwarded unchanged.
        service.c(attributionSource, event)
    }.toListenableFuture()

    fun registerTrigger(trigger: Uri): ListenableFuture<Any> =
        CoroutineScope(Dispatchers.Main).async {
            service.d(trigger)
        }.toListenableFuture()

    fun registerWebSource(request: WebSourceRequest): ListenableFuture<Any> {
        throw NullPointerException()
    }

    fun registerWebTrigger(request: WebTriggerRequest): ListenableFuture<Any> {
        throw NullPointerException()
    }

    fun deleteRecords(deletionRequest: a_2): ListenableFuture<Any> {
        throw NullPointerException()
    }
}
