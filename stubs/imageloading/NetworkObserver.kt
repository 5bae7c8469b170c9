// Stand-in for Coil's network observer (internal there): whether the device is online, from ConnectivityManager, and
// the factory the Java copies call.
package imageloading

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

interface NetworkObserver {
    val isOnline: Boolean
    fun shutdown()
}

/** A network observer for [context]; [listener] is not called back, the observer is polled. */
fun NetworkObserver(context: Context, listener: Any?): NetworkObserver = ConnectivityObserver(context)

class ConnectivityObserver(context: Context) : NetworkObserver {
    private val manager = context.getSystemService(ConnectivityManager::class.java)

    override val isOnline: Boolean get() = manager?.activeNetwork?.let { manager.getNetworkCapabilities(it) }
        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false

    override fun shutdown() {}
}
