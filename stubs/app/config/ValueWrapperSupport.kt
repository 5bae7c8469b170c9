// Same-package helpers for the library copies in app/config: Crashlytics' CommonUtils stream helpers (StreamUtils,
// used unqualified) and the obfuscated members ValueWrapper calls on served types.
package app.config

import android.util.Log
import androidx.compose.ui.unit.Density
import java.io.Closeable
import java.io.IOException
import java.io.InputStream

object StreamUtils {
    fun streamToString(input: InputStream): String = input.bufferedReader().readText()

    fun closeOrLog(closeable: Closeable?, message: String) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}

// CancellableContinuation.isActive
fun X8.k_2<*>.b(): Boolean = isActive

// Density.density (Q0.b_2 is Density)
fun Density.a(): Float = density
