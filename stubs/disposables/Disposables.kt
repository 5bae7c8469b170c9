// Stand-ins for RxJava's Disposable and SequentialDisposable as the copied SwitchIfEmpty observer uses them.
package disposables

import java.util.concurrent.atomic.AtomicReference

interface DisposableRef

class DisposableSlot(val kind: Int) {
    private val current = AtomicReference<DisposableRef?>()

    // Puts the new subscription in, leaving the previous one as it is.
    fun replace(next: DisposableRef?) = current.set(next)
}
