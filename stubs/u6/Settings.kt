// Stand-ins for Crashlytics' Settings (a_2) and SettingsJsonTransform (b_2, buildFromJson = e).
package u6

import org.json.JSONObject

class a_2(val expiresAtMillis: Long, val settingsVersion: Int, val cacheDuration: Int, val collectReports: Boolean)

fun interface b_2 {
    fun e(currentTime: com.google.firebase.storage.c_2, json: JSONObject): a_2
}
