// Stand-in for an R8-merged class; kind 14 is Crashlytics' DefaultSettingsJsonTransform: the default settings,
// whatever the JSON says.
package crash

import defaults.SystemDefaults
import org.json.JSONObject

class DefaultSettingsJsonTransform(val kind: Int) : SettingsJsonTransform {
    override fun buildFromJson(currentTime: SystemDefaults, json: JSONObject) =
        Settings(System.currentTimeMillis() + 3600 * 1000L, 3, 3600, true)
}
