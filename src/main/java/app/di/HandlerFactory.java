package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class HandlerFactory implements Provider<Object> {

    @Override
    public final Object get() {
        // Every get() call builds a new RetainedLifecycleImpl; nothing is cached here.
        return new RetainedLifecycleImpl();
    }
}
