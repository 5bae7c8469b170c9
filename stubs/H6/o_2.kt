// Stand-in for an R8-merged Runnable of Firebase Messaging; kind 22 hands the FCM token to a TaskCompletionSource.
package H6

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging

class o_2(private val kind: Int, private val owner: Any, private val target: Any) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val source = target as TaskCompletionSource<String>
        try {
            source.setResult((owner as FirebaseMessaging).blockingGetToken())
        } catch (e: Exception) {
            source.setException(e)
        }
    }
}
