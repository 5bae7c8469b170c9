package app.tester.viewmodel

import app.nav.BackRoute
import app.repository.SaveAppCoroutine
import b7.w_2
import com.talretix.tester.model.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

// Marks the current app's test as done and saves it, waits for the messaging task
// for the app id, then navigates with the saved app.
class CompleteTestCoroutine(
    val viewModel: TesterViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.analytics.a("test_done", null)
        // The done status is set on a copy. Navigation uses the saved result, not this copy.
        val updatedApp = viewModel.currentApp().copy(status = "done")
        val repository = viewModel.appRepository
        val savedApp = withContext(repository.dispatcher, SaveAppCoroutine(repository, updatedApp)) as App
        // This suspends until the task listeners resume it, so navigation waits for them.
        suspendCancellableCoroutine<Unit> { continuation ->
            val id = viewModel.currentApp().id
            val messaging = viewModel.messaging
            val task = messaging.h.onSuccessTask(w_2(id))
            task
                .addOnSuccessListener(SuccessListenerAdapter(0, SuccessListener(continuation, 0)))
                .addOnFailureListener(FailureListener(continuation, 0))
        }
        viewModel.navigate(BackRoute(savedApp))
    }
}
