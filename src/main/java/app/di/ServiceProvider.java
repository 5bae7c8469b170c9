package app.di;

import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import app.auth.AuthRepository;
import app.config.ConfigProvider;
import app.packages.PackageService;
import app.parcel.ParcelWriter;
import app.pin.PinRepository;
import app.profile.ProfileRepository;
import app.reply.PostRepository;
import app.repository.AppRepository;
import app.settings.SettingsRepository;
import app.storage.StorageRepository;
import app.tester.TesterDataSource;
import app.token.TokenRepository;
import app.user.UserDataSource;

/**
 * One provider per index 0 to 12, matching the indices assigned in ActivityModule. Each get()
 * builds a new object and fetches its dependencies from the application component at call time. A
 * dependency of the wrong class therefore fails with ClassCastException only then.
 */
public final class ServiceProvider implements R7.c_2 {

    public final AppComponent appComponent;

    public final int index;

    public final ActivityModule owner;

    public ServiceProvider(AppComponent appComponent, ActivityModule owner, int index) {
        this.appComponent = appComponent;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object get() {
        ActivityModule owner = this.owner;
        AppComponent appComponent = this.appComponent;
        int index = this.index;
        // An index outside 0 to 12 throws AssertionError carrying that index.
        switch (index) {
            case 0:
                return new U3.b_2((ProfileRepository) appComponent.clientProvider.get(),
                    (PinRepository) appComponent.pinService.get(),
                    (FirebaseAnalytics) appComponent.analyticsProvider.get());
            case 1:
                return new G3.j((AppRepository) appComponent.networkService.get(),
                    (ProfileRepository) appComponent.clientProvider.get(),
                    (FirebaseAnalytics) appComponent.analyticsProvider.get());
            // Cases 2, 5, 7 and 12 read owner.lifecycle, so they need a non-null owner; the other
            // cases never touch it.
            case 2:
                return new H3.q_2(owner.lifecycle,
                    (ProfileRepository) appComponent.clientProvider.get(),
                    (TesterDataSource) appComponent.configService.get(),
                    (UserDataSource) appComponent.dispatchService.get(),
                    (AppRepository) appComponent.networkService.get(),
                    (StorageRepository) appComponent.storageService.get(),
                    (FirebaseMessaging) appComponent.pushService.get(),
                    (FirebaseAnalytics) appComponent.analyticsProvider.get(),
                    (ClipboardManager) appComponent.clipboardManager.get());
            case 3:
                return new a4.g_2((ProfileRepository) appComponent.clientProvider.get(),
                    (ContentResolver) appComponent.resolverService.get(),
                    (FirebaseAnalytics) appComponent.analyticsProvider.get());
            case 4:
                return new T3.d_2((ProfileRepository) appComponent.clientProvider.get(),
                    (PinRepository) appComponent.pinService.get(),
                    (FirebaseAnalytics) appComponent.analyticsProvider.get());
            case 5:
                return new N3.u_2(owner.lifecycle,
                    (SettingsRepository) appComponent.settingsService.get(),
                    (ProfileRepository) appComponent.clientProvider.get(),
                    (FirebaseAnalytics) appComponent.analyticsProvider.get());
            case 6:
                // The only case that reads the context from appContainer directly, and it goes
                // through ParcelWriter.checkNotNull first.
                Context context = appComponent.appContainer.context;
                ParcelWriter.checkNotNull(context);
                return new v_2(context,
                    (PackageService) appComponent.packageService.get(),
                    (ProfileRepository) appComponent.clientProvider.get(),
                    (StorageRepository) appComponent.storageService.get(),
                    (ConfigProvider) appComponent.appSettings.get());
            case 7:
                return new W3.n_2(owner.lifecycle,
                    (ProfileRepository) appComponent.clientProvider.get(),
                    (PinRepository) appComponent.pinService.get(),
                    (PostRepository) appComponent.profileService.get(),
                    (FirebaseAnalytics) appComponent.analyticsProvider.get());
            case 8:
                return new X3.c_2((ProfileRepository) appComponent.clientProvider.get(),
                    (FirebaseAnalytics) appComponent.analyticsProvider.get());
            case 9:
                return new O3.f_2((ProfileRepository) appComponent.clientProvider.get(),
                    (ContentResolver) appComponent.resolverService.get(),
                    (TokenRepository) appComponent.tokenService.get(),
                    (FirebaseAnalytics) appComponent.analyticsProvider.get());
            case 10:
                return new c4.d_2((ProfileRepository) appComponent.clientProvider.get(),
                    (PackageInfo) appComponent.packageInfo.get(),
                    (FirebaseAnalytics) appComponent.analyticsProvider.get());
            case 11:
                return new e4.d_2((AuthRepository) appComponent.authService.get(),
                    (ProfileRepository) appComponent.clientProvider.get(),
                    (FirebaseMessaging) appComponent.pushService.get(),
                    (FirebaseAnalytics) appComponent.analyticsProvider.get());
            case 12:
                return new S3.m_2(owner.lifecycle,
                    (TesterDataSource) appComponent.configService.get(),
                    (ClipboardManager) appComponent.clipboardManager.get(),
                    (FirebaseAnalytics) appComponent.analyticsProvider.get());
            default:
                throw new AssertionError(index);
        }
    }
}
