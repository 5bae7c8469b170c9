/*
 * Creates view models for the lifecycle library in one of two ways, chosen by kind. Kind 0 treats
 * value as a ViewModelBuilder and builds an ActivityModule from its singleton and activityRetained
 * parts plus a SavedStateHandle from the CreationExtras. It then finds the requested class by name
 * in a fixed provider table and ties a fresh retained lifecycle to the new view model. Any other
 * kind treats value as a Context, walks to its Application and returns an
 * ActivityRetainedComponentViewModel, whatever class was asked for.
 */
package app.viewmodel

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.ActivityModule
import app.di.AppComponent
import app.di.SingletonProvider
import app.injection.ViewModelBuilder
import collections.CollectPreconditions
import com.google.common.collect.ImmutableMap
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import hilt.ActivityRetainedComponentBuilderEntryPoint
import hilt.ActivityRetainedComponentViewModel
import hilt.SavedStateHandleHolder
import java.io.Closeable
import javax.inject.Provider

/**
 * value must be a ViewModelBuilder when kind is 0 and a Context otherwise, or the cast in create
 * throws.
 */
class ViewModelFactory(val value: Any?, val kind: Int) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return when (kind) {
            0 -> {
                val lifecycle = RetainedLifecycleImpl()
                val builder = value as ViewModelBuilder
                // createSavedStateHandle throws if extras lack the saved-state registry owner or
                // the view model store owner.
                val savedStateHandle = extras.createSavedStateHandle()
                val component = ActivityModule(builder.singleton, builder.activityRetained, savedStateHandle)
                val graph = EntryPoints.get(component, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java) as ActivityModule
                // Checks the expected size of 13, which is the number of entries put below.
                CollectPreconditions.checkNonnegative(13, "expectedSize")
                // View model providers keyed by class name.
                val providers = ImmutableMap.builderWithExpectedSize<Any, Any>(13)
                // Keys are fully qualified names matched against modelClass.name, so the two
                // TesterViewModel classes in different packages get separate providers;
                // buildOrThrow rejects a repeated key.
                providers.put("app.post.AddPostViewModel", graph.addPostViewModelProvider)
                providers.put("app.tester.ui.AppViewModel", graph.appViewModelProvider)
                providers.put("app.tester.viewmodel.TesterViewModel", graph.testerViewModelProvider)
                providers.put("app.profile.edit.EditProfileViewModel", graph.editProfileViewModelProvider)
                providers.put("app.feed.FeedViewModel", graph.feedViewModelProvider)
                providers.put("app.feedback.FeedbackViewModel", graph.feedbackViewModelProvider)
                providers.put("app.di.MainViewModel", graph.mainViewModelProvider)
                providers.put("app.postdetail.PostDetailViewModel", graph.postDetailViewModelProvider)
                providers.put("app.profile.ProfileViewModel", graph.profileViewModelProvider)
                providers.put("app.register.RegisterAppViewModel", graph.registerAppViewModelProvider)
                providers.put("app.settings.SettingsViewModel", graph.settingsViewModelProvider)
                providers.put("app.signin.SignInViewModel", graph.signInViewModelProvider)
                providers.put("app.tester.ui2.TesterViewModel", graph.testersViewModelProvider)
                // Null when modelClass is not in the table, and the branches below turn that into
                // an exception.
                val provider = providers.buildOrThrow().get(modelClass.name) as Provider<*>?
                val callback = extras[HiltViewModelFactory.CREATION_CALLBACK_KEY] as ((Any?) -> Any?)?
                EntryPoints.get(component, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java)
                val assistedFactory = ImmutableMap.of<Any, Any>().get(modelClass)
                val viewModel: ViewModel
                // Without an assisted factory, a creation callback is an error and a provider is
                // required.
                if (assistedFactory == null) {
                    if (callback != null) {
                        throw IllegalStateException(
                            "Found creation callback but class ${modelClass.name} does not have an assisted factory specified in @HiltViewModel."
                        )
                    }
                    if (provider == null) {
                        throw IllegalStateException(
                            "Expected the @HiltViewModel-annotated class ${modelClass.name} to be available in the multi-binding of @HiltViewModelMap but none was found."
                        )
                    }
                    viewModel = provider.get() as ViewModel
                } else {
                    // With an assisted factory, the class must not also have a provider, and the
                    // callback builds the view model from that factory.
                    if (provider != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class ${modelClass.name} in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                        )
                    }
                    if (callback == null) {
                        throw IllegalStateException(
                            "Found @HiltViewModel-annotated class ${modelClass.name} using @AssistedInject but no creation callback was provided in CreationExtras."
                        )
                    }
                    viewModel = callback.invoke(assistedFactory) as ViewModel
                }
                // The view model closes its closeables when it is cleared, so the retained
                // lifecycle is told at that point.
                val closeable = Closeable { lifecycle.dispatchOnCleared() }
                viewModel.addCloseable(closeable)
                viewModel as T
            }

            else -> {
                // The holder is handed these extras before the retained view model is made.
                val holder = SavedStateHandleHolder()
                holder.extras = extras
                val context = value as Context
                val applicationContext = context.applicationContext
                val application: Application
                if (applicationContext is Application) {
                    application = applicationContext
                } else {
                    // Unwraps ContextWrapper.baseContext until an Application appears; a
                    // non-wrapper or a null base throws, and a wrapper around a wrapper around the
                    // Application takes two steps.
                    var current: Context? = applicationContext
                    do {
                        if (current !is ContextWrapper) {
                            throw IllegalStateException("Could not find an Application in the given context: $applicationContext")
                        }
                        current = current.baseContext
                    } while (current !is Application)
                    application = current as Application
                }
                // The Application's entry point yields an AppComponent, and its self becomes the
                // singleton wrapped by SingletonProvider.
                val singleton = (EntryPoints.get(application, ActivityRetainedComponentBuilderEntryPoint::class.java) as AppComponent).self
                val retained = SingletonProvider(singleton)
                // Returned for any modelClass through an unchecked cast to T.
                ActivityRetainedComponentViewModel(retained, holder) as T
            }
        }
    }
}
