package app.viewmodel

import A.W_2
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.RetainedGraph
import app.di.SingletonGraph
import app.di.ViewModelGraph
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
                val component = ViewModelGraph(builder.singleton, builder.activityRetained, savedStateHandle)
                val graph = P8.a_2.B(component, N7.e_2::class.java) as N7.e_2 as ViewModelGraph
                android.support.v4.media.session.a_2.r(13, "expectedSize")
                // View model providers keyed by class name.
                val providers = W_2(13, 5)
                providers.k("U3.b", graph.u3bProvider)
                providers.k("G3.j", graph.g3jProvider)
                providers.k("H3.q", graph.h3qProvider)
                providers.k("a4.g", graph.a4gProvider)
                providers.k("T3.d", graph.t3dProvider)
                providers.k("N3.u", graph.feedbackViewModelProvider)
                providers.k("g3.v", graph.g3vProvider)
                providers.k("W3.n", graph.w3nProvider)
                providers.k("X3.c", graph.x3cProvider)
                providers.k("O3.f", graph.o3fProvider)
                providers.k("c4.d", graph.c4dProvider)
                providers.k("e4.d", graph.e4dProvider)
                providers.k("S3.m", graph.s3mProvider)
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
                val closeable = Closeable { lifecycle.a() }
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
                val singleton = (P8.a_2.B(application, O7.c_2::class.java) as O7.c_2 as SingletonGraph).instance
                val retained = RetainedGraph(singleton)
                O7.d_2(retained, holder) as T
            }
        }
    }
}
