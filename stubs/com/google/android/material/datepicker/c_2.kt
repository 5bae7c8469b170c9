// Stand-in for an R8-merged class parked in this package; kind 14 is Crashlytics' SettingsV3JsonTransform.
package com.google.android.material.datepicker

import org.json.JSONObject
import u6.a_2

class c_2(val kind: Int) : u6.b_2 {
    override fun e(currentTime: com.google.firebase.storage.c_2, json: JSONObject): a_2 {
        val cacheDuration = json.optInt("cache_duration", 3600)
        val expiresAt = json.optLong("expires_at", System.currentTimeMillis() + cacheDuration * 1000L)
        val collectReports = json.optJSONObject("features")?.optBoolean("collect_reports", true) ?: true
        return a_2(expiresAt, json.getInt("settings_version"), cacheDuration, collectReports)
    }
}
