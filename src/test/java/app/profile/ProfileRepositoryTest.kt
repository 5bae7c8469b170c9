/*
 * Tests ProfileRepository's sign-in and profile updates. signIn takes a Google ID token from the
 * credential manager and authenticates with it and an FCM token. The tests then check the created
 * user, a reload by a newly built repository, photo replacement in storage, and an update when the
 * old photo cannot be deleted.
 */
package app.profile

import android.graphics.Bitmap
import android.net.Uri
import app.datasource.DataLayerTestBase
import androidx.credentials.GetCredentialRequest
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.talretix.tester.model.User
import credential.CredentialManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProfileRepositoryTest : DataLayerTestBase() {

    private val photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)

    private fun signIn(): User {
        val option = GetGoogleIdOption.Builder().setServerClientId("web-client-id").build()
        // The request holds a single Google ID option. The returned credential's data is parsed as
        // a GoogleIdTokenCredential to get the ID token.
        val credential = await { CredentialManager().getCredential(RuntimeEnvironment.getApplication(), GetCredentialRequest(listOf(option))) }.credential
        val idToken = GoogleIdTokenCredential.createFrom(credential.data).idToken
        return await { profile.authenticate(idToken, "fcm-token") }.getOrThrow()
    }

    /**
     * Maps a download URL back to its storage object by the decoded last path segment and reports
     * whether that object's download URL task succeeded.
     */
    private fun stored(url: String) = storage.storage.reference.child(Uri.parse(url).lastPathSegment!!).downloadUrl.isSuccessful

    @Test
    fun signInCreatesThenReloadsUser() {
        val user = signIn()
        // A first sign-in creates a user named Tester with the account's e-mail, an empty string,
        // 0L and the FCM token passed to authenticate.
        assertEquals(User(user.id, "Tester", "tester@example.com", "", 0L, "fcm-token"), user)
        val restarted = newProfile()
        // A repository built after sign-in loads the same user into userState through
        // refreshProfile.
        await { restarted.refreshProfile() }
        assertEquals(user, restarted.userState.value)
    }

    @Test
    fun profileUpdateReplacesPhotoAndRemovesOldOne() {
        signIn()
        await { profile.updateProfile(photo, "Tester", "tester@example.com") }
        val oldPhoto = profile.userState.value!!.profileImg
        Thread.sleep(5) // the upload path carries the time in milliseconds
        assertTrue(await { profile.updateProfile(photo, "New name", "new@example.com") }.isSuccess)
        val user = profile.userState.value!!
        assertEquals("New name" to "new@example.com", user.name to user.email)
        assertNotEquals(oldPhoto, user.profileImg)
        // The new photo is in storage and the old object is gone.
        assertTrue(stored(user.profileImg))
        assertFalse(stored(oldPhoto))
    }

    @Test
    fun failedOldPhotoDeleteResumesAndUpdateSucceeds() {
        val user = signIn()
        // Points the stored photo at a URL outside the app's storage, so deleting the old photo
        // fails. The update must still succeed and upload the new photo.
        await { users.update(user.copy(profileImg = "https://lh3.googleusercontent.com/a/photo")) }
        await { profile.refreshProfile() }
        assertTrue(await { profile.updateProfile(photo, user.name, user.email) }.isSuccess)
        assertTrue(stored(profile.userState.value!!.profileImg))
    }
}
