package app.di;

import androidx.lifecycle.S_2;

import app.component.ComponentMarker;
import app.viewmodel.ViewModelContract;

/**
 * Holds one ServiceProvider per index 0 to 12. The index alone decides what each one builds, so a
 * field name says nothing certain about its product.
 */
public final class ActivityModule implements ViewModelContract, ComponentMarker {

    public final ServiceProvider accountProvider;

    public final ServiceProvider adProvider;

    public final ServiceProvider bannerProvider;

    public final ServiceProvider clipboardProvider;

    public final ServiceProvider dataProvider;

    public final ServiceProvider eventTracker;

    public final ServiceProvider linkProvider;

    public final S_2 lifecycle;

    public final ServiceProvider messagingTracker;

    public final ServiceProvider packageProvider;

    public final ServiceProvider sessionProvider;

    public final ServiceProvider stateProvider;

    public final ServiceProvider storageProvider;

    public final ServiceProvider widgetProvider;

    public ActivityModule(AppComponent appComponent, SingletonProvider singletonProvider, S_2 lifecycle) {
        // lifecycle is set first. The providers keep this module as owner and read lifecycle each
        // time get() runs.
        this.lifecycle = lifecycle;
        this.eventTracker = new ServiceProvider(appComponent, this, 0);
        this.messagingTracker = new ServiceProvider(appComponent, this, 1);
        this.stateProvider = new ServiceProvider(appComponent, this, 2);
        this.adProvider = new ServiceProvider(appComponent, this, 3);
        this.sessionProvider = new ServiceProvider(appComponent, this, 4);
        this.linkProvider = new ServiceProvider(appComponent, this, 5);
        this.accountProvider = new ServiceProvider(appComponent, this, 6);
        this.dataProvider = new ServiceProvider(appComponent, this, 7);
        this.bannerProvider = new ServiceProvider(appComponent, this, 8);
        this.storageProvider = new ServiceProvider(appComponent, this, 9);
        this.packageProvider = new ServiceProvider(appComponent, this, 10);
        this.widgetProvider = new ServiceProvider(appComponent, this, 11);
        this.clipboardProvider = new ServiceProvider(appComponent, this, 12);
    }

}
