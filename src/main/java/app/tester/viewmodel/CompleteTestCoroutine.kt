/*
 * The steps run strictly in order, so navigation waits until the save returns and the messaging
 * task has resumed the continuation.
 */
package app.tester.viewmodel

import app.di.SuccessCallbackListener
import app.nav.BackRoute
import app.repository.SaveAppCoroutine
import com.talretix.tester.model.App
import com.google.firebase.messaging.UnsubscribeFromTopicContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

// Marks the current app's test as done and saves it, waits for the messaging task
// for the app id, then navigates with the saved app.
class CompleteTestCoroutine(
    val viewModel: TesterViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The completion argument is accepted and dropped.
     */
    constructor(viewModel: TesterViewModel, completion: Any?) : this(viewModel)

    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.analytics.logEvent("test_done", null)
        val updatedApp = viewModel.currentApp().copy(state = "done")
        val repository = viewModel.appRepository
        // The save runs on the repository's IO dispatcher, and its result is cast to App. That
        // saved copy, not updatedApp, goes to BackRoute.
        val savedApp = withContext(repository.ioDispatcher, SaveAppCoroutine(repository, updatedApp)) as App
        suspendCancellableCoroutine<Any?> { continuation ->
            val id = viewModel.currentApp().id
            val messaging = viewModel.messaging
            // The unsubscribe runs only once the subscriber task succeeds, and any failure reaches
            // TaskFailureListener rather than the success callback.
            val task = messaging.topicsSubscriberTask.onSuccessTask(UnsubscribeFromTopicContinuation(id))
            task
                .addOnSuccessListener(SuccessCallbackListener(0, TaskResultCallback(continuation, 0)))
                .addOnFailureListener(TaskFailureListener(continuation, 0))
        }
        viewModel.navigate(BackRoute(savedApp))
    }
}
