/*
 * Activity-level table of view-model factories. The constructor creates one ServiceProvider per
 * view model, each with this module as owner and an index from 0 to 12 that selects what it
 * builds. getHiltViewModelMap pairs each provider with the class name of that view model, so each
 * string and its index must name the same class. No view model is built until a provider's get()
 * is called.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import collections.CollectPreconditions;
import java.util.Map;

import javax.inject.Provider;

import com.google.common.collect.ImmutableMap;
import dagger.internal.LazyClassKeyMap;

import app.component.ComponentMarker;
import app.viewmodel.ViewModelContract;

public final class ActivityModule implements ViewModelContract, ComponentMarker {

    public final ServiceProvider mainViewModelProvider;

    public final ServiceProvider editProfileViewModelProvider;

    public final ServiceProvider profileViewModelProvider;

    public final ServiceProvider testersViewModelProvider;

    public final ServiceProvider postDetailViewModelProvider;

    public final ServiceProvider addPostViewModelProvider;

    public final ServiceProvider feedbackViewModelProvider;

    public final SavedStateHandle savedStateHandle;

    public final ServiceProvider appViewModelProvider;

    public final ServiceProvider settingsViewModelProvider;

    public final ServiceProvider feedViewModelProvider;

    /**
     * Names do not follow indices: testerViewModelProvider (index 2) builds
     * app.tester.viewmodel.TesterViewModel and testersViewModelProvider (index 12) builds
     * app.tester.ui2.TesterViewModel.
     */
    public final ServiceProvider testerViewModelProvider;

    public final ServiceProvider registerAppViewModelProvider;

    public final ServiceProvider signInViewModelProvider;

    public ActivityModule(AppComponent appComponent, SingletonProvider singletonProvider, SavedStateHandle savedStateHandle) {
        // savedStateHandle is set first. The providers keep this module as owner and read
        // savedStateHandle each time get() runs.
        this.savedStateHandle = savedStateHandle;
        // Each index must match a case in ServiceProvider.get(); an index with no case throws
        // AssertionError when get() runs.
        this.addPostViewModelProvider = new ServiceProvider(appComponent, this, 0);
        this.appViewModelProvider = new ServiceProvider(appComponent, this, 1);
        this.testerViewModelProvider = new ServiceProvider(appComponent, this, 2);
        this.editProfileViewModelProvider = new ServiceProvider(appComponent, this, 3);
        this.feedViewModelProvider = new ServiceProvider(appComponent, this, 4);
        this.feedbackViewModelProvider = new ServiceProvider(appComponent, this, 5);
        this.mainViewModelProvider = new ServiceProvider(appComponent, this, 6);
        this.postDetailViewModelProvider = new ServiceProvider(appComponent, this, 7);
        this.profileViewModelProvider = new ServiceProvider(appComponent, this, 8);
        this.registerAppViewModelProvider = new ServiceProvider(appComponent, this, 9);
        this.settingsViewModelProvider = new ServiceProvider(appComponent, this, 10);
        this.signInViewModelProvider = new ServiceProvider(appComponent, this, 11);
        this.testersViewModelProvider = new ServiceProvider(appComponent, this, 12);
    }

    /** The view-model providers by view-model class, in index order. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // 13 matches the thirteen puts below; it only sizes the builder, so a wrong count costs
        // memory, not correctness.
        CollectPreconditions.checkNonnegative(13, "expectedSize");
        ImmutableMap.Builder<Object, Object> builder = ImmutableMap.builderWithExpectedSize(13);
        // Keys are class names as strings while the returned map is declared with Class keys;
        // LazyClassKeyMap bridges the two, and buildOrThrow throws if a name is put twice.
        builder.put("app.post.AddPostViewModel", addPostViewModelProvider);
        builder.put("app.tester.ui.AppViewModel", appViewModelProvider);
        builder.put("app.tester.viewmodel.TesterViewModel", testerViewModelProvider);
        builder.put("app.profile.edit.EditProfileViewModel", editProfileViewModelProvider);
        builder.put("app.feed.FeedViewModel", feedViewModelProvider);
        builder.put("app.feedback.FeedbackViewModel", feedbackViewModelProvider);
        builder.put("app.di.MainViewModel", mainViewModelProvider);
        builder.put("app.postdetail.PostDetailViewModel", postDetailViewModelProvider);
        builder.put("app.profile.ProfileViewModel", profileViewModelProvider);
        builder.put("app.register.RegisterAppViewModel", registerAppViewModelProvider);
        builder.put("app.settings.SettingsViewModel", settingsViewModelProvider);
        builder.put("app.signin.SignInViewModel", signInViewModelProvider);
        builder.put("app.tester.ui2.TesterViewModel", testersViewModelProvider);
        return LazyClassKeyMap.of((Map) builder.buildOrThrow());
    }

    /** No view model here takes assisted arguments. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return (Map) ImmutableMap.of();
    }
}
