/*
 * End-to-end UI tests on MainActivity, each starting with another owner's Other Game already
 * saved. They cover sign-in from the register button, the app list and app detail, registering an
 * app with an icon picked through a content intent, and a tester's join, install, link copy and
 * feedback steps. Each step waits for its text to appear because loading and saving finish
 * asynchronously.
 */
package com.talretix.tester.apps

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class AppsJobsTest : AppsTestBase() {

    @Test
    fun signedOutUserIsSentToSignInAndSignsInWithGoogle() {
        // A signed-out user who presses Register app lands on the sign-in screen first.
        click("Register app")
        waitFor("Sign in to register apps, join tests and write posts.")
        click("Sign in with Google")
        // After sign-in the app list is shown again, with a welcome toast.
        waitFor("Apps in test")
        assertEquals("Welcome, Tester!", toast())
    }

    @Test
    fun appListShowsAppsAndPointsAndOpensAnApp() {
        waitFor("Other Game")
        // No one has signed in, so the point display reads 0 P.
        assertTrue(texts().containsAll(listOf("Apps in test", "0 P", "Other Game", "A game")))
        click("Other Game")
        waitFor("https://play.google.com/apps/testing/com.other.game")
        assertTrue(texts().containsAll(listOf("com.other.game", "Join the test", "Send feedback")))
    }

    @Test
    fun registerAppUploadsIconAndHandsTheAppBackToTheList() {
        signIn()
        // Registering needs 10 points, and one install of another owner's app earns them. Back on
        // the list, the display must read 10 P before Register app is pressed.
        joinAndInstall()
        rule.activity.onBackPressedDispatcher.onBackPressed()
        waitFor("10 P")
        click("Register app")
        val icon = Uri.parse("content://media/icon.png")
        // The picked URI serves the bytes of a real 4x4 PNG through the shadow content resolver.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(rule.activity.contentResolver).registerInputStream(icon, ByteArrayInputStream(png.toByteArray()))
        click("Choose icon")
        // Choose icon must start an ACTION_GET_CONTENT request for a result. The test answers it
        // with -1 (RESULT_OK) and the icon URI.
        val pick = shadowOf(rule.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(rule.activity).receiveResult(pick.intent, -1, Intent().setData(icon))
        rule.onNodeWithText("App name").performTextInput("My App")
        rule.onNodeWithText("Package name").performTextInput("com.me.app")
        rule.onNodeWithText("Description").performTextInput("Mine")
        // onNode requires exactly one toggleable node. It and the Google Group field sit below the
        // visible area, so each is scrolled into view first.
        rule.onNode(isToggleable()).performScrollTo().performClick()
        rule.onNodeWithText("Google Group e-mail").performScrollTo().performTextInput("testers@googlegroups.com")
        // Two nodes show "Register app"; the second one is the submit button.
        rule.onAllNodesWithText("Register app")[1].performClick()
        waitFor("Register My App for testing?")
        click("OK")
        // The list must start with the title, 10 P, the new app's name and description, and then
        // Other Game.
        waitUntil { texts().take(5) == listOf("Apps in test", "10 P", "My App", "Mine", "Other Game") }
        // Reads Firestore directly: the document id is the package name, and the icon URL's
        // decoded last segment must name an object in storage.
        val saved = FirebaseFirestore.getInstance().collection("apps").document("com.me.app").get().result
        assertEquals("testers@googlegroups.com", saved.get("googleGroupsEmail"))
        val path = Uri.parse(saved.get("icon") as String).lastPathSegment!!
        assertTrue(FirebaseStorage.getInstance().reference.child(path).downloadUrl.isSuccessful)
    }

    @Test
    fun testerAppliesInstallsCopiesTheLinkAndSendsFeedback() {
        // Granting first means Join the test raises no permission prompt.
        grantNotifications()
        click("Other Game")
        click("Join the test")
        click("Sign in with Google") // applying needs a user
        // This second press is the one that applies, now that the user is signed in.
        click("Join the test")
        waitFor("You joined this test. The owner will approve you soon.")
        assertEquals("You joined the test.", toast())
        click("Install")
        // Install opens the store link as an ACTION_VIEW intent whose data ends with the package
        // name.
        val store = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.endsWith("com.other.game"))
        rule.onNodeWithContentDescription("copy").performClick()
        // Waits for the copy click to finish before the clipboard is read.
        rule.waitForIdle()
        val clipboard = rule.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("https://play.google.com/apps/testing/com.other.game", clipboard.primaryClip!!.getItemAt(0).text)
        click("Send feedback")
        waitFor("No feedback yet.")
        // Two back presses leave feedback and then the detail. The list shows 10 P, so the install
        // after joining was credited.
        rule.activity.onBackPressedDispatcher.onBackPressed()
        rule.activity.onBackPressedDispatcher.onBackPressed()
        waitFor("10 P")
    }
}
