package app.imageloader;

import X8.k_2;
import X8.l_2;

import androidx.lifecycle.v_2;

import kotlin.Unit;

public final class LifecycleContinuation implements androidx.lifecycle.e_2 {
    public final k_2 continuation;

    public LifecycleContinuation(l_2 continuation) {
        this.continuation = continuation;
    }

    /**
     * Resumes the continuation with Unit whenever h fires; the owner argument is ignored.
     */
    @Override
    public final void h(v_2 owner) {
        Unit unit = Unit.INSTANCE;
        this.continuation.resumeWith(unit);
    }
}
