package app.profile

import android.graphics.Bitmap
import android.util.Log
import app.config.ConfigRepository
import app.datasource.AuthDataSource
import app.datasource.StorageHolder
import app.datasource.UserDataSource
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
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Null until saveUser or updateProfile sets a user.
     */
    private val userEvents = MutableStateFlow<User?>(null)
    private val userState = userEvents.asStateFlow()

    suspend fun authenticate(
        email: String,
        password: String,
    ): Result<User> =
        withContext(ioDispatcher) {
            authDataSource.fetchUser(
                email,
                password,
            )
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
                    suspendCancellableCoroutine { continuation ->
                        val baos = ByteArrayOutputStream()
                        uploadedImage.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                        val data = baos.toByteArray()
                        // The millisecond timestamp gives each upload its own path, so the new
                        // file never overwrites the old one that is deleted below.
                        val archivoNombre = "profiles/${user.id}/profile_${System.currentTimeMillis()}.jpg"
                        val storageRef = storageDataSource.getStorage().reference
                        val imageRef = storageRef.child(archivoNombre)

                        val uploadTask = imageRef.putBytes(data)
                        uploadTask
                            .addOnSuccessListener {
                                continuation.resume(it.toString())
                            }.addOnFailureListener {
                                continuation.resumeWithException(it)
                            }
                    }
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
                    .usersCollection()
                    .document(user.id)
                    .update(updates)
                    .addOnSuccessListener {
                        continuation.resume(Unit)
                    }.addOnFailureListener {
                        continuation.resumeWithException(it)
                    }
            }
            val updatedUser = userDataSource.deleteUser(user.id)
            userEvents.value = updatedUser
            val newImgNew = updatedUser?.profileImg
            // Runs only after the document update, so a failed delete throws out of updateProfile
            // even though the profile fields are already saved.
            if (oldImg.isNotBlank() && oldImg != newImgNew) {
                // Turn the old download URL back into its storage path
                val decodedUrl = oldImg.substringAfter("/o/").substringBefore("?")
                // Only "%2F" is decoded, and other escapes stay. For example,
                // ".../o/profiles%2Fu1%2Fprofile_5.jpg?alt=media" gives
                // "profiles/u1/profile_5.jpg".
                val filePath = decodedUrl.replace("%2F", "/")
                suspendCancellableCoroutine<Unit> { continuation ->
                    storageDataSource
                        .getStorage()
                        .reference
                        .child(filePath)
                        .delete()
                        .addOnSuccessListener {
                            continuation.resume(Unit)
                        }.addOnFailureListener {
                            continuation.resumeWithException(it)
                        }
                }
            }
            Result.success(Unit)
        }

    suspend fun saveUser(user: User) {
        userDataSource.saveUser(user)
        userEvents.value = user
    }
}
