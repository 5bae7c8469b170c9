/*
 * Success-side counterpart of TaskFailureListener. One callable handles many task results, and
 * caseIndex chooses how the raw value is cast, mapped and handed to the waiting continuation.
 * Firestore snapshots become model objects through toObject, Void results resume with a fixed
 * value, and token or URI results resume with a string. Cases 11 and 13 do not resume at all.
 * Instead they start a second task for the uploaded file's download URL and pass the same
 * continuation on, so whichever listener of that second task fires resumes it.
 */
package app.tester.viewmodel

import android.net.Uri
import android.util.Log
import app.di.SuccessCallbackListener
import com.talretix.tester.model.App
import com.talretix.tester.model.Feedback
import com.talretix.tester.model.Post
import com.talretix.tester.model.Reply
import com.talretix.tester.model.Tester
import com.talretix.tester.model.User
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.storage.UploadTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class TaskResultCallback(val continuation: Continuation<Any?>, val caseIndex: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                value as Void?
                Log.d("AppViewModel", "[tester20] onClickDone.unsubscribeFromTopic - done")
                continuation.resume(Unit)
            }
            1 -> {
                val token = value as String
                Log.d("SignInViewModel", "[tester20] getFcmToken - success")
                continuation.resume(token)
            }
            2 -> {
                val result = value as QuerySnapshot
                // Every document in the query is mapped, so an empty query resumes with an empty
                // list.
                val documents = result.map { document -> document.toObject(App::class.java) }
                continuation.resume(documents)
            }
            3 -> {
                val documents = value as DocumentSnapshot
                // Firestore's toObject returns null for a document that does not exist, so the
                // caller may receive null.
                continuation.resume(documents.toObject(App::class.java))
            }
            4 -> {
                value as Void?
                continuation.resume(Result.success(Unit))
            }
            5 -> {
                val response = value as GetTokenResult
                // GetTokenResult.token is nullable, so the awaiting caller can receive null here.
                continuation.resume(response.token)
            }
            6 -> {
                val result = value as QuerySnapshot
                val feedback = result.map { document -> document.toObject(Feedback::class.java) }
                continuation.resume(feedback)
            }
            7 -> {
                val result = value as QuerySnapshot
                continuation.resume(result.map { document -> document.toObject(Post::class.java) })
            }
            8 -> {
                val result = value as QuerySnapshot
                val replies =
                    result.map { document -> document.toObject(Reply::class.java) }

                continuation.resume(replies)
            }
            9 -> {
                value as Void?
                Log.w("StorageDataSource", "[tester20] deleteProfileImg - success")
                continuation.resume(Unit)
            }
            10 -> {
                continuation.resume((value as Uri).toString())
            }
            11 -> {
                value as UploadTask.TaskSnapshot
                // The snapshot's storage reference is used to fetch the download URL. Success goes
                // to case 10, which resumes with the URI as a string; failure goes to
                // TaskFailureListener case 13, which resumes with an empty string.
                value.storage.downloadUrl.run {
                    addOnSuccessListener(SuccessCallbackListener(6, TaskResultCallback(continuation, 10)))
                    addOnFailureListener(TaskFailureListener(continuation, 13))
                }
            }
            12 -> {
                continuation.resume((value as Uri).toString())
            }
            13 -> {
                value as UploadTask.TaskSnapshot

                value.storage.downloadUrl.run {
                    // Same chaining as case 11, for the profile image: success goes to case 12 and
                    // failure to TaskFailureListener case 15.
                    addOnSuccessListener(SuccessCallbackListener(6, TaskResultCallback(continuation, 12)))
                    addOnFailureListener(TaskFailureListener(continuation, 15))
                }
            }
            14 -> {
                val result = value as QuerySnapshot
                // Only the first matching document is used; a query with no results resumes with
                // null.
                continuation.resume(result.documents.firstOrNull()?.toObject(Tester::class.java))
            }
            15 -> {
                val result = value as QuerySnapshot
                val testers =
                    result.map { document ->
                        val tester = document.toObject(Tester::class.java)
                        tester
                    }

                continuation.resume(testers)
            }
            16 -> {
                val result = value as DocumentSnapshot
                continuation.resume(result.toObject(User::class.java))
            }
            17 -> {
                value as Void?
                Log.d("UserDataSource", "[tester20] update - success")
                continuation.resume(Unit)
            }
            else -> {
                // Any caseIndex not matched above lands here and must carry a Boolean value.
                val done = value as Boolean
                Log.d("ConfigDataSource", "[tester20] initialize - done: $done")
                continuation.resume(done)
            }
        }
    }
}
