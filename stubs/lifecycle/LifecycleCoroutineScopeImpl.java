// Stand-in for lifecycle's LifecycleCoroutineScopeImpl (internal there): the activity's lifecycle scope, cancelled
// once the lifecycle is destroyed.
package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

public final class LifecycleCoroutineScopeImpl extends LifecycleCoroutineScope implements LifecycleEventObserver {
    private final Lifecycle owner;
    private final CoroutineContext coroutineContext;

    public LifecycleCoroutineScopeImpl(Lifecycle lifecycle, CoroutineContext coroutineContext) {
        this.owner = lifecycle;
        this.coroutineContext = coroutineContext;
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            JobKt.cancel(coroutineContext, null);
        }
    }

    @Override
    public Lifecycle getLifecycle$lifecycle_common() {
        return owner;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    /** Observes the lifecycle, or cancels the scope when the lifecycle is already gone. */
    public void register() {
        // Unlike lifecycle's register, which launches this check on Dispatchers.Main.immediate,
        // this stub runs it at once on the calling thread.
        if (owner.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
            owner.addObserver(this);
        } else {
            JobKt.cancel(coroutineContext, null);
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (owner.getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
            owner.removeObserver(this);
            JobKt.cancel(coroutineContext, null);
        }
    }
}
