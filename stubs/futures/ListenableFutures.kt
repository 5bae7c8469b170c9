// kotlinx-coroutines-guava's Deferred.asListenableFuture, written on androidx's CallbackToFutureAdapter.
package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import java.util.concurrent.CancellationException

/**
 * The future is typed Any, unlike asListenableFuture's ListenableFuture<T>.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun Deferred<*>.toListenableFuture(): ListenableFuture<Any> = CallbackToFutureAdapter.getFuture { completer ->
    completer.addCancellationListener({ cancel() }, Runnable::run)
    invokeOnCompletion { error ->
        when (error) {
            null -> completer.set(getCompleted())
            is CancellationException -> completer.setCancelled()
            else -> completer.setException(error)
        }
    }
    "Deferred"
}
