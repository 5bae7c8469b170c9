/*
 * Bridges a lifecycle start event to a suspended coroutine: once registered as an observer, it
 * resumes the wrapped continuation with Unit each time onStart fires.
 */
package app.imageloader;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class LifecycleContinuation implements DefaultLifecycleObserver {
    /**
     * Exposed only as the CancellableContinuation interface, although the constructor requires the
     * concrete implementation.
     */
    public final CancellableContinuation continuation;

    public LifecycleContinuation(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    /**
     * Resumes the continuation with Unit whenever onStart fires; the owner argument is ignored.
     */
    @Override
    public final void onStart(LifecycleOwner owner) {
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
