/*
 * Holds the application component so that it can be supplied wherever a ServiceContract is
 * expected, without adding behaviour.
 */
package app.di;

import app.component.ComponentMarker;
import app.service.ServiceContract;

public final class ComponentHolder implements ServiceContract, ComponentMarker {

    public final AppComponent appComponent;

    public ComponentHolder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

}
