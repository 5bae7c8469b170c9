// Stand-in for the close-quietly helper of Coil's disk cache.
package closing

import java.io.Closeable

object Closeables {
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            // closing is best effort
        }
    }
}
