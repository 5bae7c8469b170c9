/*
 * Activity-level component that reports which view-model classes it knows and hands out view-model
 * component builders. getViewModelKeys rebuilds its map on every call, and each builder gets this
 * component's appComponent and singletonModule.
 */
package app.di;

import collections.CollectPreconditions;
import com.google.common.collect.ImmutableMap;
import java.util.Map;

import app.component.ComponentMarker;
import app.injection.ViewModelBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.LazyClassKeyMap;
import app.viewmodel.ActivityContract;
import app.viewmodel.ActivityViewContract;

public final class ModuleBindings implements MainActivityInjector, ActivityContract, ActivityViewContract, ComponentMarker {

    public final AppComponent appComponent;

    public final SingletonProvider singletonModule;

    public ModuleBindings(AppComponent appComponent, SingletonProvider singletonModule) {
        this.appComponent = appComponent;
        this.singletonModule = singletonModule;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<Class<?>, Boolean> createMapProvider() {
        // Lists the same thirteen class names as ActivityModule.getHiltViewModelMap, each mapped
        // to TRUE, so the two lists stay in step only if both are edited.
        CollectPreconditions.checkNonnegative(13, "expectedSize");
        ImmutableMap.Builder<Object, Object> builder = ImmutableMap.builderWithExpectedSize(13);
        Boolean bool = Boolean.TRUE;
        builder.put("app.post.AddPostViewModel", bool);
        builder.put("app.tester.ui.AppViewModel", bool);
        builder.put("app.tester.viewmodel.TesterViewModel", bool);
        builder.put("app.profile.edit.EditProfileViewModel", bool);
        builder.put("app.feed.FeedViewModel", bool);
        builder.put("app.feedback.FeedbackViewModel", bool);
        builder.put("app.di.MainViewModel", bool);
        builder.put("app.postdetail.PostDetailViewModel", bool);
        builder.put("app.profile.ProfileViewModel", bool);
        builder.put("app.register.RegisterAppViewModel", bool);
        builder.put("app.settings.SettingsViewModel", bool);
        builder.put("app.signin.SignInViewModel", bool);
        builder.put("app.tester.ui2.TesterViewModel", bool);
        // buildOrThrow throws if a class name is repeated.
        ImmutableMap<Object, Object> build = builder.buildOrThrow();
        return LazyClassKeyMap.of((Map) build);
    }

    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        return createMapProvider();
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        // A new ViewModelBuilder on each call, with the fixed first argument 6 passed through
        // unchanged.
        return new ViewModelBuilder(6, appComponent, singletonModule);
    }
}
