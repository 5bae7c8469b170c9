// Stand-in for Coil's network observer (internal there): whether the device is online, from ConnectivityManager.
package w2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

interface e_2 {
    fun g(): Boolean
    fun shutdown()
}

class ConnectivityObserver(context: Context) : e_2 {
    private val manager = context.getSystemService(ConnectivityManager::class.java)

    override fun g(): Boolean = manager?.activeNetwork?.let { manager.getNetworkCapabilities(it) }
        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false

    override fun shutdown() {}
}
