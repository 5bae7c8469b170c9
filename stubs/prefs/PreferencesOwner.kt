// Stand-in for the measurement SDK's preferences holder.
package prefs

import android.content.Context
import android.content.SharedPreferences

class PreferencesOwner(private val context: Context, private val name: String) {
    fun openPreferences(): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
