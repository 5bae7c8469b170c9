// Stand-in for datatransport's TransportFactoryImpl: Google's telemetry back end can't be had here, so a transport
// logs each event it is given and reports it scheduled.
package transport

import android.util.Log

class TransportFactoryImpl : TransportFactory {
    fun getTransport(name: String, encoding: Encoding, transformer: Any): Transport = Transport(name)

    class Transport(val name: String) {
        fun schedule(event: Event, callback: (Exception?) -> Unit) {
            Log.d("TransportRuntime", "$name: ${event.payload}")
            callback(null)
        }
    }
}
