package com.talretix.tester

import E0.l_2
import N7.f_2
import O7.d_2
import Q7.b_2
import U7.J1_2
import X8.E_2
import a.a_2
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.lifecycle.V_2
import androidx.lifecycle.c0_2
import androidx.lifecycle.p_2
import app.ui.ConfirmDialog
import d.F_2
import d.G_2
import d.m_2
import d.o_2
import d.q_2
import d.r_2
import d.s_2
import app.injection.ViewModelBuilder as e_2
import app.di.ActivityAttachListener
import app.di.MainActivityStartedCoroutine
import main.MainScreenContent
import app.di.MainViewModel
import app.di.ModuleBindings
import app.viewmodel.ViewModelFactory
import p6.n0_2
import popup.PopupInfo
import q7.c_2
import x0.b0_2
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

class MainActivity : m_2(), b_2 {
    @JvmField
    var activityComponent: c_2? = null

    @Volatile
    @JvmField
    var componentManager: O7.b_2? = null

    @JvmField
    val componentLock = Any()

    @JvmField
    var injected = false

    companion object {
        const val ZERO = 0
    }

    /**
     * Registered during construction, so the listener is in place before any lifecycle callback
     * runs.
     */
    init {
        this.l(ActivityAttachListener(this))
    }

    // MainViewModel 인스턴스를 찾아옵니다.
    @JvmField
    val viewModelLazy: l_2

    init {
        val factoryProducer = d.l_2(this, 4)
        viewModelLazy = l_2(MainViewModel::class, d.l_2(this, 5), factoryProducer, d.l_2(this, 6))
    }

    fun setUpComponent(savedInstanceState: Bundle?) {
        // This is the only super.onCreate call, so onCreate must run setUpComponent first and
        // exactly once, before edge-to-edge setup and content.
        super.onCreate(savedInstanceState)

        val app = application
        if (app is b_2) {
            val cManager = getComponentManager().d as O7.b_2
            val owner = cManager.c as m_2
            val factory = J1_2(owner, ViewModelFactory(cManager.d as m_2, 1)).t(d_2::class) as d_2
            val activityComponent = factory.c
            this.activityComponent = activityComponent
            // Fills b only when it is empty, so a value already set on the component is kept.
            // onDestroy clears it again.
            if (activityComponent.b == null) {
                activityComponent.b = e()
            }
        }
    }

    // 지연 생성된 뷰모델을 반환합니다.
    val viewModel: MainViewModel get() = viewModelLazy.value as MainViewModel

    override fun c(): Any {
        return getComponentManager().c()
    }

    override fun d(): c0_2 {
        val defaultViewModelProviderFactory = super.d()
        val moduleBindings = P8.a_2.B(this, N7.a_2::class.java) as ModuleBindings
        val mapProvider = moduleBindings.createMapProvider()
        val builder = e_2(6, moduleBindings.appComponent, moduleBindings.singletonModule)

        return f_2(
            mapProvider,
            Objects.requireNonNull(defaultViewModelProviderFactory),
            builder
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setUpComponent(savedInstanceState)
        val detectDarkMode = F_2.b
        val stripStyle = G_2(0, 0, detectDarkMode)
        val navBarColor = o_2.a
        val navigationBarStyle = G_2(navBarColor, o_2.b, detectDarkMode)

        // 시스템 바를 엣지 투 엣지로 설정합니다.
        val decorView = window.decorView
        val statusBarIsDark = detectDarkMode.invoke(decorView.resources) as Boolean
        val navigationBarIsDark = detectDarkMode.invoke(decorView.resources) as Boolean
        val sdkInt = Build.VERSION.SDK_INT
        // API 30 and above, API 29, and older versions each get their own implementation.
        val edgeToEdge: q_2 = if (sdkInt >= 30) {
            s_2()
        } else if (sdkInt >= 29) {
            r_2()
        } else {
            q_2()
        }
        edgeToEdge.a(stripStyle, navigationBarStyle, window, decorView, statusBarIsDark, navigationBarIsDark)
        edgeToEdge.b(window)

        // 생명주기 코루틴 스코프를 가져오거나 새로 만들어 등록합니다.
        val activityLifecycle = lifecycle
        var lifecycleScope: androidx.lifecycle.q_2
        // Reuses a scope already stored in the reference, or creates one and publishes it. The
        // loop repeats if another thread's scope appears first.
        outer@ while (true) {
            @Suppress("UNCHECKED_CAST")
            val scopeRef = activityLifecycle.internalScopeRef as AtomicReference<androidx.lifecycle.q_2?>
            val existing = scopeRef.get()
            if (existing != null) {
                lifecycleScope = existing
                break
            }
            val job = E_2.b()
            val created = androidx.lifecycle.q_2(activityLifecycle, a_2.M(job, (c9.o_2.a as Y8.d_2).f))
            do {
                // Only the thread whose compareAndSet succeeds starts the registration coroutine.
                // A scope that loses the race is dropped without ever being started.
                if (scopeRef.compareAndSet(null, created)) {
                    E_2.t(created, (c9.o_2.a as Y8.d_2).f, 0, p_2(created, null), 2)
                    lifecycleScope = created
                    break@outer
                }
            } while (scopeRef.get() == null)
        }

        // 액티비티 생명주기 범위에서 코루틴을 시작합니다.
        E_2.t(lifecycleScope, null, 0, MainActivityStartedCoroutine(this, null), 3)

        val mainLayout = MainScreenContent(this, 1)
        val content = X.b_2(
            -1057744626,
            true,
            mainLayout
        )

        // 기존 ComposeView가 있으면 재사용하고, 없으면 새로 만들어 붙입니다.
        val childAt = window.decorView.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
        val existingComposeView = childAt as? b0_2
        if (existingComposeView != null) {
            // An existing compose view only gets new content, so a second view is never added.
            existingComposeView.setParentCompositionContext(null)
            existingComposeView.setContent(content)
        } else {
            val composeView = b0_2(this)
            composeView.setParentCompositionContext(null)
            composeView.setContent(content)
            val rootView = window.decorView
            // Owners are attached only where the decor view has none, so existing ones are not
            // replaced. This must happen before setContentView.
            if (V_2.g(rootView) == null) {
                V_2.l(rootView, this)
            }
            if (V_2.h(rootView) == null) {
                V_2.m(rootView, this)
            }
            if (n0_2.a0(rootView) == null) {
                n0_2.z0(rootView, this)
            }
            setContentView(composeView, e.e_2.a)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the value stored in setUpComponent so the component does not keep it after this
        // activity is destroyed.
        activityComponent?.b = null
    }

    // 업데이트 안내 팝업을 표시합니다.
    @Composable
    fun showUpdatePopup(resource: PopupInfo?) {
        // A null PopupInfo shows no dialog.
        resource ?: return

        return ConfirmDialog(
            message = H7.l_2.Q(resource.messageRes),
            title = H7.l_2.Q(resource.titleRes),
            confirmText = H7.l_2.Q(R.string.blog_update),
            dismissText = H7.l_2.Q(R.string.close),
            onConfirm = viewModel::onClickUpdate,
            onDismiss = viewModel::hidePopup
        )
    }

    /**
     * 컴포넌트 매니저를 이중 검사 잠금으로 한 번만 생성합니다.
     * */
    fun getComponentManager(): O7.b_2 {
        // Double-checked locking. The field is @Volatile, so the unlocked read sees either null or
        // a fully constructed manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = O7.b_2(this as Activity)
            }
        }
        // Never null here, because the block above assigns it under the lock.
        return componentManager!!
    }
}
