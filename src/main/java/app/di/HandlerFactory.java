package app.di;

import app.viewmodel.RetainedState;

public final class HandlerFactory implements R7.c_2 {

    @Override
    public final Object get() {
        // Every get() call builds a new RetainedState; nothing is cached here.
        return new RetainedState();
    }
}
