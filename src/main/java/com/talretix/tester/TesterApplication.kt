package com.talretix.tester

import Q7.b_2
import android.app.Application
import app.config.AppContainer
import app.di.AppComponent
import dagger.hilt.android.internal.managers.ApplicationComponentManager

/** The application: holds the application component, from which each activity's component is built. */
class TesterApplication : Application(), b_2 {
    private val componentManager = ApplicationComponentManager { AppComponent(AppContainer(this)) }

    override fun c(): Any = componentManager.generatedComponent()
}
