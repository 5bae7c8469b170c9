package app.di;

import app.component.ComponentMarker;
import app.inject.Providers;
import app.scope.RetainedContract;
import app.scope.RetainedEntryContract;

public final class SingletonProvider implements RetainedContract, RetainedEntryContract, ComponentMarker {

    public final AppComponent appComponent;

    public final R7.c_2 factoryProvider;

    public final SingletonProvider self = this;

    public SingletonProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
        // Built once per SingletonProvider, so each instance owns its own provider around a
        // HandlerFactory.
        this.factoryProvider = Providers.of(new HandlerFactory());
    }

}
