// Stand-in for an R8-merged class of stateless defaults: kind 16 is Coil's empty network observer (always online,
// nothing to stop); Crashlytics' settings transforms take it as their current-time provider.
package defaults

open class SystemDefaults(val kind: Int) : imageloading.NetworkObserver {
    override val isOnline: Boolean get() = true

    override fun shutdown() {}
}
