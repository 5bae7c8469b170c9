// Stand-in for datatransport's TransportFactoryImpl: Google's telemetry back end can't be had here, so a transport
// logs each event it is given and reports it scheduled.
package m4

import android.util.Log
import j4.a_2
import j4.c_2
import j4.f_2

class p_2 : f_2 {
    fun a(name: String, encoding: c_2, transformer: Any): Transport = Transport(name)

    class Transport(val name: String) {
        fun a(event: a_2, callback: (Exception?) -> Unit) {
            Log.d("TransportRuntime", "$name: ${event.payload}")
            callback(null)
        }
    }
}
