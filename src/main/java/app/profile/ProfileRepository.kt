package app.profile

import android.graphics.Bitmap
import android.util.Log
import app.config.ConfigRepository
import app.datasource.AuthDataSource
import app.datasource.StorageHolder
import app.datasource.UserDataSource
import app.di.SuccessCallbackListener
import app.tester.viewmodel.TaskFailureListener
import app.tester.viewmodel.TaskResultCallback
import com.talretix.tester.model.User
import java.io.ByteArrayOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProfileRepository(
    private val authDataSource: AuthDataSource,
    private val userDataSource: UserDataSource,
    private val storageDataSource: StorageHolder,
    private val configRepo: ConfigRepository,
    val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Null while signed out; set by authenticate, refreshProfile, saveUser and updateProfile.
     */
    private val userEvents = MutableStateFlow<User?>(null)
    val userState = userEvents.asStateFlow()

    /**
     * The holder of userState, under the name the register screen reads it by.
     */

    /**
     * Signs in with the Google ID token and loads the user's document, creating it on the first
     * sign-in; the FCM token is stored with the user.
     */
    suspend fun authenticate(
        idToken: String,
        fcmToken: String,
    ): Result<User> =
        withContext(ioDispatcher) {
            val authUser = authDataSource.signInWithGoogle(idToken)
                ?: return@withContext Result.failure(Exception("User not found"))
            val user = (userDataSource.getUser(authUser.uid)
                ?: User(authUser.uid, authUser.displayName ?: "", authUser.email ?: "", authUser.photoUrl?.toString() ?: ""))
                .copy(fcmToken = fcmToken)
            saveUser(user)
            Result.success(user)
        }

    /**
     * Reloads the signed-in account and its user document; signed out, or with the account gone,
     * the user becomes null.
     */
    suspend fun refreshProfile() {
        val userId = authDataSource.userId
        userEvents.value = if (userId != null && authDataSource.fetchUser().isSuccess) userDataSource.getUser(userId) else null
    }

    suspend fun signOut() {
        authDataSource.signOut()
        userEvents.value = null
    }

    /**
     * Deletes the user's document and account, then signs out.
     */
    suspend fun deactivate() {
        val user = userState.value ?: return
        userDataSource.deleteUser(user.id)
        authDataSource.deactivate()
        signOut()
    }

    suspend fun updateProfile(
        uploadedImage: Bitmap?,
        name: String,
        email: String,
    ): Result<Unit> =
        withContext(ioDispatcher) {
            // Needs a user already set through saveUser. authenticate does not fill this state.
            val user =
                userState.value ?: return@withContext Result.failure(
                    Exception("User not found"),
                )
            // Captured before the update so the old file can still be located and compared
            // afterwards.
            val oldImg = user.profileImg

            val newImg =
                if (uploadedImage != null) {
                    // Resolves to the download URL, or to "" when the upload fails (cases 13 and 16).
                    suspendCancellableCoroutine<Any?> { continuation ->
                        val baos = ByteArrayOutputStream()
                        uploadedImage.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                        val data = baos.toByteArray()
                        // The millisecond timestamp gives each upload its own path, so the new
                        // file never overwrites the old one that is deleted below.
                        val archivoNombre = "profiles/${user.id}/profile_${System.currentTimeMillis()}.jpg"
                        val storageRef = storageDataSource.storage.reference
                        val imageRef = storageRef.child(archivoNombre)

                        val uploadTask = imageRef.putBytes(data)
                        uploadTask
                            .addOnSuccessListener(SuccessCallbackListener(6, TaskResultCallback(continuation, 13)))
                            .addOnFailureListener(TaskFailureListener(continuation, 16))
                    } as String
                } else {
                    Log.d("StorageDataSource", "[tester20] uploadProfileImg - bitmap is null")
                    ""
                }

            val updates =
                buildMap {
                    // A blank newImg means no upload happened, and the stored image is kept. Only
                    // changed fields go in, so the map can be empty.
                    if (newImg.isNotBlank() && user.profileImg != newImg) put("profileImg", newImg)
                    if (user.name != name) put("name", name)
                    if (user.email != email) put("email", email)
                }
            suspendCancellableCoroutine<Unit> { continuation ->
                userDataSource
                    .getCollection()
                    .document(user.id)
                    .update(updates)
                    .addOnSuccessListener {
                        continuation.resume(Unit)
                    }.addOnFailureListener {
                        continuation.resumeWithException(it)
                    }
            }
            val updatedUser = userDataSource.getUser(user.id)
            userEvents.value = updatedUser
            val newImgNew = updatedUser?.profileImg
            // Runs only after the document update; a failed delete is logged and the update still
            // succeeds (cases 9 and 12).
            if (oldImg.isNotBlank() && oldImg != newImgNew) {
                // Turn the old download URL back into its storage path
                val decodedUrl = oldImg.substringAfter("/o/").substringBefore("?")
                // Only "%2F" is decoded, and other escapes stay. For example,
                // ".../o/profiles%2Fu1%2Fprofile_5.jpg?alt=media" gives
                // "profiles/u1/profile_5.jpg".
                val filePath = decodedUrl.replace("%2F", "/")
                suspendCancellableCoroutine<Any?> { continuation ->
                    storageDataSource
                        .storage
                        .reference
                        .child(filePath)
                        .delete()
                        .addOnSuccessListener(SuccessCallbackListener(6, TaskResultCallback(continuation, 9)))
                        .addOnFailureListener(TaskFailureListener(continuation, 12))
                }
            }
            Result.success(Unit)
        }

    suspend fun saveUser(user: User) {
        userDataSource.saveUser(user)
        userEvents.value = user
    }
}
