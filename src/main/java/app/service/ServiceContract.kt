package app.service

import dagger.hilt.android.components.ServiceComponent

/** The service component's role. */
interface ServiceContract : ServiceComponent
