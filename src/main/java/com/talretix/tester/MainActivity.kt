/*
 * Runs the activity's setup: it builds its dependency component once on demand, routes view-model
 * creation through a Hilt factory returned by the overridden default factory, and in onCreate
 * applies edge-to-edge system bars, starts a coroutine tied to its lifecycle and installs the
 * Compose content. setUpComponent must come first in onCreate because it performs super.onCreate
 * and links the retained SavedStateHandleHolder to this activity's creation extras; onDestroy
 * unlinks them. The component manager is state shared across threads and guarded by componentLock.
 * viewModel creates MainViewModel on first read, and the popup callbacks use it.
 */
package com.talretix.tester

import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.ui.ConfirmDialog
import app.injection.ViewModelBuilder
import app.di.ActivityAttachListener
import app.di.ActivityComponentManager
import app.di.MainActivityStartedCoroutine
import main.MainScreenContent
import app.di.MainViewModel
import app.di.ModuleBindings
import app.viewmodel.ViewModelFactory
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponentManager
import edgetoedge.DefaultDarkScrim
import edgetoedge.DefaultLightScrim
import edgetoedge.EdgeToEdgeApi29
import edgetoedge.EdgeToEdgeApi30
import edgetoedge.EdgeToEdgeBase
import edgetoedge.SystemBarStyle
import hilt.ActivityEntryPoint
import hilt.ActivityRetainedComponentViewModel
import hilt.SavedStateHandleHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import lifecycle.LifecycleCoroutineScopeImpl
import lifecycle.LifecycleScopeRegistration
import popup.PopupInfo
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

/**
 * The class implements GeneratedComponentManager, so every component request here, including
 * EntryPoints lookups on this activity, goes through getComponentManager().
 */
class MainActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    /**
     * Set only by setUpComponent when the application is a GeneratedComponentManager; otherwise it
     * stays null, which is why onDestroy uses a safe call.
     */
    @JvmField
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    /**
     * Volatile so the unlocked first check in getComponentManager sees a manager that another
     * thread wrote under componentLock.
     */
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null

    /**
     * Lock object used only by getComponentManager for its second check and the assignment.
     */
    @JvmField
    val componentLock = Any()

    @JvmField
    var injected = false

    companion object {
        /** The layout parameters activity-compose's setContent gives its view. */
        private val DefaultActivityContentLayoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Init blocks run at construction, so this listener is registered before any context is
     * available and before onCreate.
     */
    init {
        addOnContextAvailableListener(ActivityAttachListener(this))
    }

    // MainViewModel 인스턴스를 찾아옵니다.
    @JvmField
    val viewModelLazy: ViewModelLazy<MainViewModel>

    /**
     * Each lambda is evaluated only when viewModel is first read, so the store, the overridden
     * factory and the extras are resolved at that point and not during construction.
     */
    init {
        val factoryProducer = { defaultViewModelProviderFactory }
        viewModelLazy = ViewModelLazy(MainViewModel::class, { viewModelStore }, factoryProducer, { defaultViewModelCreationExtras })
    }

    /**
     * It takes the activity of the component manager's parent as the owner for
     * ActivityRetainedComponentViewModel and keeps that model's holder in savedStateHandleHolder.
     */
    fun setUpComponent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val app = application
        // When the application is not a GeneratedComponentManager, nothing beyond super.onCreate
        // happens and the holder stays null.
        if (app is GeneratedComponentManager<*>) {
            val cManager = getComponentManager().parent as ActivityComponentManager
            val owner = cManager.activity as ComponentActivity
            // ViewModelProvider returns the instance already in the owner's store when there is
            // one, so the same retained model and holder are reused instead of being rebuilt.
            val retainedViewModel = ViewModelProvider(owner, ViewModelFactory(cManager.parent as ComponentActivity, 1))[ActivityRetainedComponentViewModel::class]
            val savedStateHandleHolder = retainedViewModel.savedStateHandleHolder
            this.savedStateHandleHolder = savedStateHandleHolder
            // Fills extras only when they are empty, so a value already set on the component is kept.
            // onDestroy clears it again.
            if (savedStateHandleHolder.extras == null) {
                savedStateHandleHolder.extras = defaultViewModelCreationExtras
            }
        }
    }

    // 지연 생성된 뷰모델을 반환합니다.
    val viewModel: MainViewModel get() = viewModelLazy.value

    /**
     * The first call creates the component manager through getComponentManager.
     */
    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    /**
     * The getter runs on every read and builds a new HiltViewModelFactory each time from fresh
     * ModuleBindings and a new map provider. The platform default factory is wrapped as the
     * fallback, and requireNonNull throws if it is null.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val defaultViewModelProviderFactory = super.defaultViewModelProviderFactory
        val moduleBindings = EntryPoints.get(this, ActivityEntryPoint::class.java) as ModuleBindings
        val mapProvider = moduleBindings.createMapProvider()
        val builder = ViewModelBuilder(6, moduleBindings.appComponent, moduleBindings.singletonModule)

        return HiltViewModelFactory(
            mapProvider,
            Objects.requireNonNull(defaultViewModelProviderFactory),
            builder
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setUpComponent(savedInstanceState)
        // The status bar style passes zero for both colours, while the navigation bar uses the
        // default light and dark scrims; both share one dark-mode detector.
        val detectDarkMode = SystemBarStyle.defaultDetectDarkMode
        val stripStyle = SystemBarStyle(0, 0, detectDarkMode)
        val navBarColor = DefaultLightScrim
        val navigationBarStyle = SystemBarStyle(navBarColor, DefaultDarkScrim, detectDarkMode)

        // 시스템 바를 엣지 투 엣지로 설정합니다.
        val decorView = window.decorView
        // Both flags run the same detector on the same resources, so the status and navigation
        // bars always get the same dark value.
        val statusBarIsDark = detectDarkMode.invoke(decorView.resources)
        val navigationBarIsDark = detectDarkMode.invoke(decorView.resources)
        val sdkInt = Build.VERSION.SDK_INT
        // Picks the newest helper the running SDK allows. For example, API 29 selects
        // EdgeToEdgeApi29, API 30 or higher selects EdgeToEdgeApi30, and anything lower falls back
        // to EdgeToEdgeBase.
        val edgeToEdge: EdgeToEdgeBase = if (sdkInt >= Build.VERSION_CODES.R) {
            EdgeToEdgeApi30()
        } else if (sdkInt >= Build.VERSION_CODES.Q) {
            EdgeToEdgeApi29()
        } else {
            EdgeToEdgeBase()
        }
        edgeToEdge.setUp(stripStyle, navigationBarStyle, window, decorView, statusBarIsDark, navigationBarIsDark)
        edgeToEdge.adjustLayoutInDisplayCutoutMode(window)

        // 생명주기 코루틴 스코프를 가져오거나 새로 만들어 등록합니다.
        val activityLifecycle = lifecycle
        // Reuses the scope stored in the lifecycle's AtomicReference. If there is none, it creates
        // one with a SupervisorJob on the immediate main dispatcher, so one failing child does not
        // cancel the rest.
        var lifecycleScope: LifecycleCoroutineScopeImpl
        outer@ while (true) {
            @Suppress("UNCHECKED_CAST")
            val scopeRef = activityLifecycle.internalScopeRef as AtomicReference<LifecycleCoroutineScopeImpl?>
            val existing = scopeRef.get()
            if (existing != null) {
                lifecycleScope = existing
                break
            }
            val job = SupervisorJob()
            val created = LifecycleCoroutineScopeImpl(activityLifecycle, job + Dispatchers.Main.immediate)
            // compareAndSet stores the new scope only while the slot is still null. If another
            // thread stored one first, the inner loop ends and the outer loop picks up that scope,
            // and the one built here is never registered.
            do {
                if (scopeRef.compareAndSet(null, created)) {
                    // Only the scope that wins the compareAndSet launches its registration, so
                    // each lifecycle gets one registration.
                    created.launch(Dispatchers.Main.immediate, block = LifecycleScopeRegistration(created, null))
                    lifecycleScope = created
                    break@outer
                }
            } while (scopeRef.get() == null)
        }

        // 액티비티 생명주기 범위에서 코루틴을 시작합니다.
        lifecycleScope.launch(block = MainActivityStartedCoroutine(this, null))

        // The content lambda is built once per onCreate and passed to setContent in both branches
        // below.
        val mainLayout = MainScreenContent(this, 1)
        val content = composableLambdaInstance(
            -1057744626,
            true,
            mainLayout
        )

        // 기존 ComposeView가 있으면 재사용하고, 없으면 새로 만들어 붙입니다.
        val childAt = window.decorView.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
        // If the first child of the content frame is a ComposeView, only its content is replaced.
        // Any other view, or an empty frame, leads to a new ComposeView.
        val existingComposeView = childAt as? ComposeView
        if (existingComposeView != null) {
            // A null parent context makes the composition its own root, with no parent
            // CompositionContext.
            existingComposeView.setParentCompositionContext(null)
            existingComposeView.setContent(content as @Composable () -> Unit)
        } else {
            val composeView = ComposeView(this)
            composeView.setParentCompositionContext(null)
            composeView.setContent(content as @Composable () -> Unit)
            val rootView = window.decorView
            // Each owner is set on the decor view only when none is found, which keeps owners that
            // are already there; ComposeView looks them up in the view tree when it attaches.
            if (rootView.findViewTreeLifecycleOwner() == null) {
                rootView.setViewTreeLifecycleOwner(this)
            }
            if (rootView.findViewTreeViewModelStoreOwner() == null) {
                rootView.setViewTreeViewModelStoreOwner(this)
            }
            if (rootView.findViewTreeSavedStateRegistryOwner() == null) {
                rootView.setViewTreeSavedStateRegistryOwner(this)
            }
            setContentView(composeView, DefaultActivityContentLayoutParams)
        }
    }

    /**
     * Clears the extras that setUpComponent put on the retained holder, so the next activity
     * instance fills them with its own.
     */
    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.extras = null
    }

    // 업데이트 안내 팝업을 표시합니다.
    @Composable
    fun showUpdatePopup(resource: PopupInfo?) {
        // A null PopupInfo shows no dialog.
        resource ?: return

        // Reading viewModel here creates it on first use; confirm calls onClickUpdate and dismiss
        // calls hidePopup on that instance.
        return ConfirmDialog(
            message = stringResource(resource.messageRes),
            title = stringResource(resource.titleRes),
            confirmText = stringResource(R.string.blog_update),
            dismissText = stringResource(R.string.close),
            onConfirm = viewModel::onClickUpdate,
            onDismiss = viewModel::hidePopup
        )
    }

    /**
     * 컴포넌트 매니저를 이중 검사 잠금으로 한 번만 생성합니다.
     * */
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = ActivityComponentManager(this)
            }
        }
        return componentManager!!
    }
}
