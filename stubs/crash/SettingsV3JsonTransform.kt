// Stand-in for an R8-merged class; kind 14 is Crashlytics' SettingsV3JsonTransform.
package crash

import defaults.SystemDefaults
import org.json.JSONObject

class SettingsV3JsonTransform(val kind: Int) : SettingsJsonTransform {
    override fun buildFromJson(currentTime: SystemDefaults, json: JSONObject): Settings {
        val cacheDuration = json.optInt("cache_duration", 3600)
        // Unlike Crashlytics, this fallback ignores currentTime and reads the system clock.
        val expiresAt = json.optLong("expires_at", System.currentTimeMillis() + cacheDuration * 1000L)
        val collectReports = json.optJSONObject("features")?.optBoolean("collect_reports", true) ?: true
        return Settings(expiresAt, json.getInt("settings_version"), cacheDuration, collectReports)
    }
}
