/*
 * Drives the profile, edit profile and settings screens through the Compose test rule. It checks
 * their effects outside the UI: started activities, toasts, the signed-in Firebase user, the users
 * collection and stored files. Helpers that read Firestore or Storage directly idle the main
 * looper so their tasks finish before the result is read.
 */
package com.talretix.tester.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.google.firebase.FirebaseStandIns
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.talretix.tester.MainActivity
import com.talretix.tester.Screens
import com.talretix.tester.model.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import credential.SignInAccount
import java.io.ByteArrayOutputStream
import java.time.Duration

/** Profile, edit profile and settings, signed in through the app's own Google sign-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProfileJobsTest {
    /**
     * Order 0 runs this reset and sets the default sign-in email before the order 1 rule launches
     * MainActivity, so the activity never starts on an earlier test's data.
     */
    @get:Rule(order = 0)
    val standIns = object : ExternalResource() {
        override fun before() {
            FirebaseStandIns.reset()
            SignInAccount.email = SignInAccount.DEFAULT_EMAIL
        }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun texts() = Screens.texts(rule.activity)

    private fun click(text: String) {
        rule.onNodeWithText(text).performClick()
        rule.waitForIdle()
    }

    /**
     * Waits up to 5 seconds until text is shown and gone is not, e.g. "Edit profile" present and
     * "Sign in with Google" absent once sign-in has finished.
     */
    private fun waitFor(text: String, gone: String) = rule.waitUntil(5000) { texts().let { text in it && gone !in it } }

    private fun signIn() {
        click("profile")
        click("Sign in")
        click("Sign in with Google")
        waitFor("Edit profile", "Sign in with Google")
    }

    private fun openSettings() {
        rule.onNodeWithContentDescription("settings").performClick()
        rule.waitForIdle()
    }

    /**
     * The data of the next activity the app started, or null if it started none.
     */
    private fun openedUrl() = shadowOf(rule.activity).nextStartedActivity?.dataString

    /**
     * The first stored user, or null once the users collection is empty, as after the account is
     * deleted.
     */
    private fun user(): User? {
        val task = FirebaseFirestore.getInstance().collection("users").get()
        shadowOf(Looper.getMainLooper()).idle()
        return task.result.documents.firstOrNull()?.toObject(User::class.java)
    }

    /**
     * Turns a download URL back into a storage path, e.g. ".../o/users%2Fu1%2Fa.png?alt=media"
     * gives "users/u1/a.png"; only %2F is decoded. Asking for that path's download URL succeeds
     * only while the file exists.
     */
    private fun stored(url: String): Boolean {
        val path = url.substringAfter("/o/").substringBefore("?").replace("%2F", "/")
        val task = FirebaseStorage.getInstance().reference.child(path).downloadUrl
        shadowOf(Looper.getMainLooper()).idle()
        return task.isSuccessful
    }

    // The system picker answers with a picture the content resolver serves.
    private fun pickPhoto(uri: String) {
        val photo = Uri.parse(uri)
        // A 4x4 PNG; the supplier hands out a fresh stream of these bytes each time the app opens
        // the photo.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(rule.activity.contentResolver).registerInputStreamSupplier(photo) { png.toByteArray().inputStream() }
        click("Change photo")
        // Catches the picker request the app started and answers it as the system would, with
        // RESULT_OK and the photo's uri.
        val request = shadowOf(rule.activity).nextStartedActivityForResult
        shadowOf(rule.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(photo))
        rule.waitForIdle()
    }

    @Test
    fun profileShowsUserBlockPointsAppsLinksAndSettings() {
        signIn()
        assertTrue(texts().containsAll(listOf("Tester", "tester@example.com", "0 P", "My apps", "Open chat", "Reddit")))
        click("Reddit")
        assertEquals("https://www.reddit.com/r/IndieAndroidDeveloper/", openedUrl())
        openSettings()
        assertTrue("Settings" in texts())
    }

    @Test
    fun editProfileSavesNameAndNewPhotoAndRemovesTheOldOne() {
        signIn()
        click("Edit profile")
        pickPhoto("content://photos/1")
        rule.onNodeWithText("Tester").performTextReplacement("Tess")
        click("Save")
        waitFor("Tess", "Save")
        assertEquals("Saved.", ShadowToast.getTextOfLatestToast())
        val first = user()!!.profileImg
        assertTrue(stored(first))

        // The clock moves on before the second upload; the checks below need the new photo's URL
        // to differ from the first.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        click("Edit profile")
        pickPhoto("content://photos/2")
        click("Save")
        waitFor("Tess", "Save")
        assertTrue(stored(user()!!.profileImg))
        // Saving a new photo deletes the previous one from storage.
        assertFalse(stored(first))
    }

    @Test
    fun editProfileThatCannotBeStoredSaysSoAndSavesAgain() {
        signIn()
        // With the user's document gone the save fails. The loop checks that a second try fails
        // the same way, and resetting the toasts keeps the second check from seeing the first
        // toast.
        FirebaseFirestore.getInstance().collection("users").document(user()!!.id).delete()
        repeat(2) {
            click("Edit profile")
            click("Save")
            waitFor("Edit profile", "Save")
            assertEquals("Could not save.", ShadowToast.getTextOfLatestToast())
            ShadowToast.reset()
        }
    }

    @Test
    fun settingsShowsVersionOpensFaqAndSignsOut() {
        signIn()
        openSettings()
        assertTrue(texts().containsAll(listOf("Account", "Delete account", "1.0(1)", "FAQ")))
        click("FAQ")
        assertEquals("https://forms.example/feedback", openedUrl())
        click("Sign out")
        waitFor("Sign in", "Settings")
        assertEquals("You are signed out.", ShadowToast.getTextOfLatestToast())
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun settingsSignedOutHasNoAccountActions() {
        click("profile")
        openSettings()
        // Signed out, settings keep the FAQ but offer no sign-out or delete.
        assertTrue("FAQ" in texts() && "Sign out" !in texts() && "Delete account" !in texts())
    }

    @Test
    fun deactivateOnlyAfterConfirmRemovesUserAndAccount() {
        signIn()
        openSettings()
        click("Delete account")
        click("Cancel")
        // Cancel leaves the user stored and still signed in.
        assertTrue(user() != null && "Sign out" in texts())
        click("Delete account")
        click("OK")
        waitFor("Sign in", "Settings")
        assertEquals("Your account was deleted.", ShadowToast.getTextOfLatestToast())
        assertNull(user())
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}
