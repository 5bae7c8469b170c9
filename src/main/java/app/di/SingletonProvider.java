/*
 * Retained-scope component holding the application component and a factoryProvider that, wrapped
 * in DoubleCheck, creates one RetainedLifecycleImpl on the first get() and returns that same
 * instance afterwards.
 */
package app.di;

import app.component.ComponentMarker;
import app.scope.RetainedContract;
import app.scope.RetainedEntryContract;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class SingletonProvider implements RetainedContract, RetainedEntryContract, ComponentMarker {

    public final AppComponent appComponent;

    public final Provider<Object> factoryProvider;

    public final SingletonProvider self = this;

    public SingletonProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.factoryProvider = DoubleCheck.provider(new HandlerFactory());
    }

}
