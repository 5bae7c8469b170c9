package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import com.google.common.collect.ImmutableMap;
import dagger.internal.LazyClassKeyMap;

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

    public final SavedStateHandle lifecycle;

    public final ServiceProvider messagingTracker;

    public final ServiceProvider packageProvider;

    public final ServiceProvider sessionProvider;

    public final ServiceProvider stateProvider;

    public final ServiceProvider storageProvider;

    public final ServiceProvider widgetProvider;

    public ActivityModule(AppComponent appComponent, SingletonProvider singletonProvider, SavedStateHandle lifecycle) {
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

    /** The view-model providers by view-model class, in index order. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        android.support.v4.media.session.a_2.r(13, "expectedSize");
        ImmutableMap.Builder<Object, Object> builder = ImmutableMap.builderWithExpectedSize(13);
        builder.put("app.post.AddPostViewModel", eventTracker);
        builder.put("app.tester.ui.AppViewModel", messagingTracker);
        builder.put("app.tester.viewmodel.TesterViewModel", stateProvider);
        builder.put("app.profile.edit.EditProfileViewModel", adProvider);
        builder.put("app.feed.FeedViewModel", sessionProvider);
        builder.put("app.feedback.FeedbackViewModel", linkProvider);
        builder.put("app.di.MainViewModel", accountProvider);
        builder.put("app.postdetail.PostDetailViewModel", dataProvider);
        builder.put("app.profile.ProfileViewModel", bannerProvider);
        builder.put("app.register.RegisterAppViewModel", storageProvider);
        builder.put("app.settings.SettingsViewModel", packageProvider);
        builder.put("app.signin.SignInViewModel", widgetProvider);
        builder.put("app.tester.ui2.TesterViewModel", clipboardProvider);
        return LazyClassKeyMap.of((Map) builder.buildOrThrow());
    }

    /** No view model here takes assisted arguments. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return (Map) ImmutableMap.of();
    }
}
