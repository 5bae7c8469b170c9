// Stand-in for an R8-merged class parked in this package; kind 14 is Crashlytics' DefaultSettingsJsonTransform:
// the default settings, whatever the JSON says.
package com.google.android.gms.common.internal

import org.json.JSONObject
import u6.a_2

class B_2(val kind: Int) : u6.b_2 {
    override fun e(currentTime: com.google.firebase.storage.c_2, json: JSONObject) =
        a_2(System.currentTimeMillis() + 3600 * 1000L, 3, 3600, true)
}
