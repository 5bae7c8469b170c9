/*
 * Application-wide component that owns the app container and one provider field per shared
 * dependency. Each field is built by ComponentProviders.forIndex with this component and an index,
 * and the 30 fields use indices 0 through 29 once each. Consumers such as ServiceProvider read
 * these fields and cast what get() returns to the type they expect.
 */
package app.di;

import app.binding.ComponentProviders;
import dagger.internal.Provider;
import app.component.ComponentMarker;
import app.config.AppContainer;
import app.scope.SingletonContract;
import app.scope.SingletonEntryContract;

public final class AppComponent implements AppInjector, SingletonContract, SingletonEntryContract, ComponentMarker {

    /**
     * Source of the application context that ServiceProvider passes to MainViewModel.
     */
    public final AppContainer appContainer;

    public final Provider<Object> analyticsProvider;

    public final Provider<Object> firebaseStorageProvider;

    public final Provider<Object> appUpdateManagerProvider;

    public final Provider<Object> credentialManagerProvider;

    public final Provider<Object> firestoreTesterDataSourceProvider;

    public final Provider<Object> configDataSourceProvider;

    public final Provider<Object> appDataSourceProvider;

    public final Provider<Object> profileRepositoryProvider;

    public final Provider<Object> clipboardManagerProvider;

    public final Provider<Object> postCollectionHolderProvider;

    public final Provider<Object> testerDataSourceProvider;

    public final Provider<Object> userDataSourceProvider;

    public final Provider<Object> authDataSourceProvider;

    public final Provider<Object> firebaseAuthProvider;

    public final Provider<Object> appRepositoryProvider;

    public final Provider<Object> storageHolderProvider;

    public final Provider<Object> packageInfoProvider;

    public final Provider<Object> notificationManagerProvider;

    public final Provider<Object> postRepositoryProvider;

    public final Provider<Object> replyRepositoryProvider;

    public final Provider<Object> firestoreProvider;

    public final Provider<Object> messagingProvider;

    public final Provider<Object> remoteConfigProvider;

    public final Provider<Object> contentResolverProvider;

    public final Provider<Object> firestoreUserDataSourceProvider;

    public final AppComponent self = this;

    public final Provider<Object> feedbackRepositoryProvider;

    public final Provider<Object> configRepositoryProvider;

    public final Provider<Object> ioDispatcherProvider;

    public final Provider<Object> registerAppUseCaseProvider;

    public final Provider<Object> feedbackDataSourceProvider;

    /**
     * Fields are assigned in a fixed order while this is already handed to forIndex, so a provider
     * that read another field of this component while being created would see null for any field
     * assigned later; keep the order when adding entries.
     */
    public AppComponent(AppContainer appContainer) {
        this.appContainer = appContainer;
        // Several pairs are assigned with the higher index first: 2 before 1, 4 before 3, 6 before
        // 5, and 9, 8 then 7.
        this.firebaseAuthProvider = ComponentProviders.forIndex(this, 2);
        this.authDataSourceProvider = ComponentProviders.forIndex(this, 1);
        this.firestoreProvider = ComponentProviders.forIndex(this, 4);
        this.firestoreUserDataSourceProvider = ComponentProviders.forIndex(this, 3);
        this.firebaseStorageProvider = ComponentProviders.forIndex(this, 6);
        this.storageHolderProvider = ComponentProviders.forIndex(this, 5);
        this.remoteConfigProvider = ComponentProviders.forIndex(this, 9);
        this.configDataSourceProvider = ComponentProviders.forIndex(this, 8);
        this.configRepositoryProvider = ComponentProviders.forIndex(this, 7);
        this.ioDispatcherProvider = ComponentProviders.forIndex(this, 10);
        // What a field yields is fixed by its index, not its name: ServiceProvider casts
        // profileRepositoryProvider to ProfileRepository, postRepositoryProvider to PostRepository
        // and appRepositoryProvider to AppRepository. Changing an index changes what every
        // consumer receives.
        this.profileRepositoryProvider = ComponentProviders.forIndex(this, 0);
        this.postCollectionHolderProvider = ComponentProviders.forIndex(this, 12);
        this.postRepositoryProvider = ComponentProviders.forIndex(this, 11);
        this.analyticsProvider = ComponentProviders.forIndex(this, 13);
        this.appDataSourceProvider = ComponentProviders.forIndex(this, 15);
        this.appRepositoryProvider = ComponentProviders.forIndex(this, 14);
        this.firestoreTesterDataSourceProvider = ComponentProviders.forIndex(this, 17);
        this.testerDataSourceProvider = ComponentProviders.forIndex(this, 16);
        this.userDataSourceProvider = ComponentProviders.forIndex(this, 18);
        this.messagingProvider = ComponentProviders.forIndex(this, 19);
        this.clipboardManagerProvider = ComponentProviders.forIndex(this, 20);
        this.contentResolverProvider = ComponentProviders.forIndex(this, 21);
        this.feedbackDataSourceProvider = ComponentProviders.forIndex(this, 23);
        this.feedbackRepositoryProvider = ComponentProviders.forIndex(this, 22);
        this.notificationManagerProvider = ComponentProviders.forIndex(this, 24);
        this.appUpdateManagerProvider = ComponentProviders.forIndex(this, 25);
        this.replyRepositoryProvider = ComponentProviders.forIndex(this, 26);
        this.registerAppUseCaseProvider = ComponentProviders.forIndex(this, 27);
        this.packageInfoProvider = ComponentProviders.forIndex(this, 28);
        // A new entry needs an index not used above, since the index alone selects what a field
        // provides.
        this.credentialManagerProvider = ComponentProviders.forIndex(this, 29);
    }

}
