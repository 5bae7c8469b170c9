package app.host

/** A screen that shows an in-app update error until it is dismissed. */
interface AppUpdateHost {
    fun dismissError()
}
