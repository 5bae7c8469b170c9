// Library types of the kinds R8 merged into app.ui.UserStateCallback: kotlinx's flow-abort signal that ends a
// first-value collection (kind 5), and the holders the session (7) and progress (8) collectors write into.
package app.ui

import androidx.compose.runtime.MutableFloatState
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import sessions.SessionEvent

class UserStateSignal(val owner: Any) : CancellationException("Flow was aborted, no more elements needed")

interface SessionHolder {
    val session: AtomicReference<SessionEvent>
}

interface ProgressHolder {
    val progress: MutableFloatState
}
