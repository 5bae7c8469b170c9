/*
 * Builds view models on demand for ActivityModule. Each instance is bound to one index, and get()
 * switches on it. Every dependency comes from the application component's provider fields, cast to
 * the parameter type of the view model's constructor. Every call to get() constructs a new view
 * model, and indices outside 0 to 12 raise AssertionError.
 */
package app.di;

import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import credential.CredentialManager;
import com.google.android.play.core.appupdate.AppUpdateManager;
import androidx.core.app.NotificationManagerCompat;
import app.data.PostRepository;
import app.profile.ProfileRepository;
import app.reply.ReplyRepository;
import app.repository.AppRepository;
import app.data.FeedbackRepository;
import app.config.ConfigRepository;
import app.tester.TesterDataSource;
import app.usecase.RegisterAppUseCase;
import app.user.UserDataSource;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ServiceProvider implements Provider<Object> {

    public final AppComponent appComponent;

    /**
     * Fixed at construction; ActivityModule assigns 0 to 12, one per view model.
     */
    public final int index;

    /**
     * Supplies savedStateHandle to the view models that take one; it is read on each get(), not
     * copied at construction.
     */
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
        // Case numbers must match the indices ActivityModule gives its fields and the class names
        // in its map: 0 is AddPostViewModel, 6 is MainViewModel, 12 is
        // app.tester.ui2.TesterViewModel.
        switch (index) {
            case 0:
                // Arguments are evaluated left to right, so a dependency that fails to build stops
                // construction before later providers are asked.
                return new app.post.AddPostViewModel((ProfileRepository) appComponent.profileRepositoryProvider.get(),
                    (PostRepository) appComponent.postRepositoryProvider.get(),
                    (FirebaseAnalytics) appComponent.analyticsProvider.get());
            case 1:
                return new app.tester.ui.AppViewModel((AppRepository) appComponent.appRepositoryProvider.get(),
                    (ProfileRepository) appComponent.profileRepositoryProvider.get(),
                    (FirebaseAnalytics) appComponent.analyticsProvider.get());
            // Cases 2, 5, 7 and 12 read owner.savedStateHandle, so they need a non-null owner; the other
            // cases never touch it.
            case 2:
                // Takes the most dependencies of any case, nine in all, including the profile, app
                // and config repositories.
                return new app.tester.viewmodel.TesterViewModel(owner.savedStateHandle,
                    (ProfileRepository) appComponent.profileRepositoryProvider.get(),
                    (TesterDataSource) appComponent.testerDataSourceProvider.get(),
                    (UserDataSource) appComponent.userDataSourceProvider.get(),
                    (AppRepository) appComponent.appRepositoryProvider.get(),
                    (ConfigRepository) appComponent.configRepositoryProvider.get(),
                    (FirebaseMessaging) appComponent.messagingProvider.get(),
                    (FirebaseAnalytics) appComponent.analyticsProvider.get(),
                    (ClipboardManager) appComponent.clipboardManagerProvider.get());
            case 3:
                return new app.profile.edit.EditProfileViewModel((ProfileRepository) appComponent.profileRepositoryProvider.get(),
                    (ContentResolver) appComponent.contentResolverProvider.get(),
                    (FirebaseAnalytics) appComponent.analyticsProvider.get());
            case 4:
                return new app.feed.FeedViewModel((ProfileRepository) appComponent.profileRepositoryProvider.get(),
                    (PostRepository) appComponent.postRepositoryProvider.get(),
                    (FirebaseAnalytics) appComponent.analyticsProvider.get());
            case 5:
                return new app.feedback.FeedbackViewModel(owner.savedStateHandle,
                    (FeedbackRepository) appComponent.feedbackRepositoryProvider.get(),
                    (ProfileRepository) appComponent.profileRepositoryProvider.get(),
                    (FirebaseAnalytics) appComponent.analyticsProvider.get());
            case 6:
                // The only case that reads the context from appContainer directly, and it goes
                // through Preconditions.checkNotNullFromProvides first.
                Context context = appComponent.appContainer.context;
                Preconditions.checkNotNullFromProvides(context);
                // MainViewModel is in this package, so it is the one case without a qualified
                // class name.
                return new MainViewModel(context,
                    (NotificationManagerCompat) appComponent.notificationManagerProvider.get(),
                    (ProfileRepository) appComponent.profileRepositoryProvider.get(),
                    (ConfigRepository) appComponent.configRepositoryProvider.get(),
                    (AppUpdateManager) appComponent.appUpdateManagerProvider.get());
            case 7:
                return new app.postdetail.PostDetailViewModel(owner.savedStateHandle,
                    (ProfileRepository) appComponent.profileRepositoryProvider.get(),
                    (PostRepository) appComponent.postRepositoryProvider.get(),
                    (ReplyRepository) appComponent.replyRepositoryProvider.get(),
                    (FirebaseAnalytics) appComponent.analyticsProvider.get());
            case 8:
                return new app.profile.ProfileViewModel((ProfileRepository) appComponent.profileRepositoryProvider.get(),
                    (FirebaseAnalytics) appComponent.analyticsProvider.get());
            case 9:
                return new app.register.RegisterAppViewModel((ProfileRepository) appComponent.profileRepositoryProvider.get(),
                    (ContentResolver) appComponent.contentResolverProvider.get(),
                    (RegisterAppUseCase) appComponent.registerAppUseCaseProvider.get(),
                    (FirebaseAnalytics) appComponent.analyticsProvider.get());
            case 10:
                return new app.settings.SettingsViewModel((ProfileRepository) appComponent.profileRepositoryProvider.get(),
                    (PackageInfo) appComponent.packageInfoProvider.get(),
                    (FirebaseAnalytics) appComponent.analyticsProvider.get());
            case 11:
                // The only case using credentialManagerProvider; the cast throws
                // ClassCastException if index 29 yields another type.
                return new app.signin.SignInViewModel((CredentialManager) appComponent.credentialManagerProvider.get(),
                    (ProfileRepository) appComponent.profileRepositoryProvider.get(),
                    (FirebaseMessaging) appComponent.messagingProvider.get(),
                    (FirebaseAnalytics) appComponent.analyticsProvider.get());
            case 12:
                // A different class from case 2's TesterViewModel: it takes no repositories, only
                // the tester data source, clipboard and analytics after savedStateHandle.
                return new app.tester.ui2.TesterViewModel(owner.savedStateHandle,
                    (TesterDataSource) appComponent.testerDataSourceProvider.get(),
                    (ClipboardManager) appComponent.clipboardManagerProvider.get(),
                    (FirebaseAnalytics) appComponent.analyticsProvider.get());
            default:
                // The bad index becomes the error's detail message, so it shows in the stack
                // trace.
                throw new AssertionError(index);
        }
    }
}
