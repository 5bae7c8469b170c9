package app.measurement

import Q5.m_2
import adservices.WebSourceRequest
import adservices.WebTriggerRequest
import concurrency.CoroutineScope
import concurrency.MainDispatcher
import concurrency.async
import d2.a_2
import d2.b_2
import futures.toListenableFuture

import android.net.Uri
import android.view.InputEvent

class MeasurementClient(
    val service: b_2,
) {

    /**
     * Each call starts its own scope on the main dispatcher and turns the deferred result into a
     * future.
     */
    fun getMeasurementApiStatus(): m_2<Any> = CoroutineScope(MainDispatcher.main).async {
        service.b()
    }.toListenableFuture()

    fun registerSource(
        attributionSource: Uri,
        event: InputEvent?,
    ): m_2<Any> = CoroutineScope(MainDispatcher.main).async {
        // A null event is forwarded unchanged.
        service.c(attributionSource, event)
    }.toListenableFuture()

    fun registerTrigger(trigger: Uri): m_2<Any> =
        CoroutineScope(MainDispatcher.main).async {
            service.d(trigger)
        }.toListenableFuture()

    fun registerWebSource(request: WebSourceRequest): m_2<Any> {
        throw NullPointerException()
    }

    fun registerWebTrigger(request: WebTriggerRequest): m_2<Any> {
        throw NullPointerException()
    }

    fun deleteRecords(deletionRequest: a_2): m_2<Any> {
        throw NullPointerException()
    }
}
