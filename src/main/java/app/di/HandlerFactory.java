package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class HandlerFactory implements R7.c_2 {

    @Override
    public final Object get() {
        // Every get() call builds a new RetainedLifecycleImpl; nothing is cached here.
        return new RetainedLifecycleImpl();
    }
}
