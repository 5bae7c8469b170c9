package app.viewmodel

import A.W_2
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
import java.io.Closeable

/**
 * Kind 0 builds a view model from a ViewModelBuilder. Any other kind treats value as a Context and
 * builds a retained graph from its Application.
 */
class ViewModelFactory(val value: Any?, val kind: Int) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return when (kind) {
            0 -> {
                // This object is released by the Closeable added at the end, which runs when the
                // view model is cleared.
                val lifecycle = N7.h_2()
                val builder = value as ViewModelBuilder
                // Each view model gets its own SavedStateHandle built from these extras.
                // FeedbackViewModel reads "app" from it.
                val savedStateHandle = extras.createSavedStateHandle()
                val component = ActivityModule(builder.singleton, builder.activityRetained, savedStateHandle)
                val graph = P8.a_2.B(component, N7.e_2::class.java) as N7.e_2 as ActivityModule
                android.support.v4.media.session.a_2.r(13, "expectedSize")
                // View model providers keyed by class name.
                val providers = W_2(13, 5)
                providers.k("app.post.AddPostViewModel", graph.eventTracker)
                providers.k("app.tester.ui.AppViewModel", graph.messagingTracker)
                providers.k("app.tester.viewmodel.TesterViewModel", graph.stateProvider)
                providers.k("app.profile.edit.EditProfileViewModel", graph.adProvider)
                providers.k("app.feed.FeedViewModel", graph.sessionProvider)
                providers.k("app.feedback.FeedbackViewModel", graph.linkProvider)
                providers.k("app.di.MainViewModel", graph.accountProvider)
                providers.k("app.postdetail.PostDetailViewModel", graph.dataProvider)
                providers.k("app.profile.ProfileViewModel", graph.bannerProvider)
                providers.k("app.register.RegisterAppViewModel", graph.storageProvider)
                providers.k("app.settings.SettingsViewModel", graph.packageProvider)
                providers.k("app.signin.SignInViewModel", graph.widgetProvider)
                providers.k("app.tester.ui2.TesterViewModel", graph.clipboardProvider)
                // Lookup is by fully qualified class name. A class without a key here yields a
                // null provider.
                val provider = providers.f().get(modelClass.name) as z8.a_2?
                val callback = extras[N7.f_2.d] as ((Any?) -> Any?)?
                P8.a_2.B(component, N7.e_2::class.java) as N7.e_2
                val assistedFactory = M5.v_2.u.get(modelClass)
                val viewModel: ViewModel
                // Exactly one source must exist. A plain class needs a map provider and must have
                // no creation callback. An assisted class needs a callback and must not also be in
                // the map.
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
                val closeable = Closeable { lifecycle.dispatchOnCleared() }
                viewModel.addCloseable(closeable)
                viewModel as T
            }

            else -> {
                val holder = q7.c_2(21, false)
                holder.b = extras
                val context = value as Context
                val applicationContext = context.applicationContext
                val application: Application
                if (applicationContext is Application) {
                    application = applicationContext
                } else {
                    // Unwraps base contexts until an Application is found. Reaching a context that
                    // is not a ContextWrapper ends the search with an exception.
                    var current: Context? = applicationContext
                    do {
                        if (current !is ContextWrapper) {
                            throw IllegalStateException("Could not find an Application in the given context: $applicationContext")
                        }
                        current = current.baseContext
                    } while (current !is Application)
                    application = current as Application
                }
                // The singleton instance comes from the Application, so every view model made here
                // shares it.
                val singleton = (P8.a_2.B(application, O7.c_2::class.java) as O7.c_2 as AppComponent).self
                val retained = SingletonProvider(singleton)
                O7.d_2(retained, holder) as T
            }
        }
    }
}
