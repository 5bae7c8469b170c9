// Stand-ins for Crashlytics' Settings and SettingsJsonTransform.
package crash

import defaults.SystemDefaults
import org.json.JSONObject

class Settings(val expiresAtMillis: Long, val settingsVersion: Int, val cacheDuration: Int, val collectReports: Boolean)

fun interface SettingsJsonTransform {
    fun buildFromJson(currentTime: SystemDefaults, json: JSONObject): Settings
}
