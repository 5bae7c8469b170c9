// Hilt's ApplicationContextModule under the name the copied components use: the application context.
package app.config

import android.content.Context

class AppContainer(@JvmField val context: Context)
