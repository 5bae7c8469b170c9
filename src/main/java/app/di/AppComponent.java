package app.di;

import app.binding.ComponentProviders;
import dagger.internal.Provider;
import app.component.ComponentMarker;
import app.config.AppContainer;
import app.scope.SingletonContract;
import app.scope.SingletonEntryContract;

/**
 * Each service field is a provider chosen by index through ComponentProviders.forIndex. Indices 0
 * to 29 are each used once, and the assignment order does not follow index order.
 */
public final class AppComponent implements AppInjector, SingletonContract, SingletonEntryContract, ComponentMarker {

    public final AppContainer appContainer;

    public final Provider<Object> analyticsProvider;

    public final Provider<Object> apiService;

    public final Provider<Object> appSettings;

    public final Provider<Object> authService;

    public final Provider<Object> backupService;

    public final Provider<Object> bannerService;

    public final Provider<Object> cacheService;

    public final Provider<Object> clientProvider;

    public final Provider<Object> clipboardManager;

    public final Provider<Object> clipboardService;

    public final Provider<Object> configService;

    public final Provider<Object> dispatchService;

    public final Provider<Object> eventService;

    public final Provider<Object> messagingService;

    public final Provider<Object> networkService;

    public final Provider<Object> notificationService;

    public final Provider<Object> packageInfo;

    public final Provider<Object> packageService;

    public final Provider<Object> pinService;

    public final Provider<Object> profileService;

    public final Provider<Object> purchaseService;

    public final Provider<Object> pushService;

    public final Provider<Object> reminderService;

    public final Provider<Object> resolverService;

    public final Provider<Object> schedulerService;

    public final AppComponent self = this;

    public final Provider<Object> settingsService;

    public final Provider<Object> storageService;

    public final Provider<Object> syncService;

    public final Provider<Object> tokenService;

    public final Provider<Object> widgetService;

    public AppComponent(AppContainer appContainer) {
        this.appContainer = appContainer;
        // this is handed out before every field is set, so a provider resolved while this
        // constructor runs would see later fields as null.
        this.messagingService = ComponentProviders.forIndex(this, 2);
        this.eventService = ComponentProviders.forIndex(this, 1);
        this.purchaseService = ComponentProviders.forIndex(this, 4);
        this.schedulerService = ComponentProviders.forIndex(this, 3);
        this.apiService = ComponentProviders.forIndex(this, 6);
        this.notificationService = ComponentProviders.forIndex(this, 5);
        this.reminderService = ComponentProviders.forIndex(this, 9);
        this.bannerService = ComponentProviders.forIndex(this, 8);
        this.storageService = ComponentProviders.forIndex(this, 7);
        this.syncService = ComponentProviders.forIndex(this, 10);
        // What a field yields is fixed by its index, not its name: ServiceProvider casts
        // clientProvider to ProfileRepository, profileService to PostRepository and networkService
        // to AppRepository. Changing an index changes what every consumer receives.
        this.clientProvider = ComponentProviders.forIndex(this, 0);
        this.clipboardService = ComponentProviders.forIndex(this, 12);
        this.pinService = ComponentProviders.forIndex(this, 11);
        this.analyticsProvider = ComponentProviders.forIndex(this, 13);
        this.cacheService = ComponentProviders.forIndex(this, 15);
        this.networkService = ComponentProviders.forIndex(this, 14);
        this.backupService = ComponentProviders.forIndex(this, 17);
        this.configService = ComponentProviders.forIndex(this, 16);
        this.dispatchService = ComponentProviders.forIndex(this, 18);
        this.pushService = ComponentProviders.forIndex(this, 19);
        this.clipboardManager = ComponentProviders.forIndex(this, 20);
        this.resolverService = ComponentProviders.forIndex(this, 21);
        this.widgetService = ComponentProviders.forIndex(this, 23);
        this.settingsService = ComponentProviders.forIndex(this, 22);
        this.packageService = ComponentProviders.forIndex(this, 24);
        this.appSettings = ComponentProviders.forIndex(this, 25);
        this.profileService = ComponentProviders.forIndex(this, 26);
        this.tokenService = ComponentProviders.forIndex(this, 27);
        this.packageInfo = ComponentProviders.forIndex(this, 28);
        this.authService = ComponentProviders.forIndex(this, 29);
    }

}
