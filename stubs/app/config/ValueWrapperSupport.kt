// Same-package helpers for the library copies in app/config: Crashlytics' CommonUtils stream helpers (StreamUtils,
// used unqualified).
package app.config

import android.util.Log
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
