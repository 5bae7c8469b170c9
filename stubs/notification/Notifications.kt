// androidx.core's NotificationManagerCompat under the names the copies use; manager is the manager that creates the
// channels (the compat class hands on to the platform one).
package notification

import android.app.NotificationChannel
import androidx.core.app.NotificationManagerCompat

typealias NotificationManagerWrapper = NotificationManagerCompat

val NotificationManagerCompat.manager: NotificationManagerCompat get() = this

object NotificationChannelHelper {
    fun createChannel(manager: NotificationManagerCompat, channel: NotificationChannel) = manager.createNotificationChannel(channel)
}
