package com.talretix.tester

import android.app.Application
import app.config.AppContainer
import app.di.AppComponent
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/** The application: holds the application component, from which each activity's component is built. */
class TesterApplication : Application(), GeneratedComponentManager<Any> {
    private val componentManager = ApplicationComponentManager { AppComponent(AppContainer(this)) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()
}
