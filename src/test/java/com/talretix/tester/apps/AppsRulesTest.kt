/*
 * UI tests of the app's rules. Sign-in without a Google account fails, fewer than 10 points blocks
 * registering, repeated installs credit points once, and refused notifications block joining. Each
 * test checks the stored Firestore data directly through count.
 */
package com.talretix.tester.apps

import android.content.Intent
import android.content.pm.PackageManager
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import credential.SignInAccount

@RunWith(RobolectricTestRunner::class)
class AppsRulesTest : AppsTestBase() {

    /**
     * Number of documents in a collection, read from the query task's result without waiting.
     */
    private fun count(collection: String) = FirebaseFirestore.getInstance().collection(collection).get().result.size()

    @Test
    fun signInWithoutGoogleAccountFailsAndStays() {
        // With the e-mail null, sign-in must fail, show a toast and keep the sign-in button.
        SignInAccount.email = null
        click("Register app")
        click("Sign in with Google")
        waitUntil { toast() == "Sign-in failed." }
        assertTrue(texts().contains("Sign in with Google"))
        assertEquals(0, count("users"))
    }

    @Test
    fun belowTenPointsTheDialogShowsAndNothingIsSaved() {
        signIn()
        click("Register app")
        waitFor("Registering an app takes 10 points. Install and test other apps to earn them.")
        waitFor("Not enough points")
        click("OK")
        waitUntil { texts().firstOrNull() == "Apps in test" }
        // Only Other Game, saved before the start, is in apps, so nothing was registered.
        assertEquals(1, count("apps"))
    }

    @Test
    fun installCreditsPointsOnlyOnce() {
        signIn()
        joinAndInstall()
        // Install is pressed three times over two visits to the detail, once by joinAndInstall and
        // twice here.
        click("Install")
        settle()
        rule.activity.onBackPressedDispatcher.onBackPressed()
        click("Other Game")
        click("Install")
        settle()
        // Three store intents were started, but only 10 points were credited.
        assertEquals(10L, points())
        // generateSequence keeps taking started intents until nextStartedActivity returns null,
        // and counts the ACTION_VIEW ones.
        assertEquals(3, generateSequence { shadowOf(rule.activity).nextStartedActivity }.count { it.action == Intent.ACTION_VIEW })
    }

    @Test
    fun refusedNotificationsShowTheNoticeAndApplyNothing() {
        signIn()
        click("Other Game")
        click("Join the test")
        val request = shadowOf(rule.activity).lastRequestedPermission
        // Answers the pending permission request with a denial.
        rule.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitFor("Notifications are off")
        // No tester document is written, and the join button stays on screen.
        assertEquals(0, count("testers"))
        assertTrue(texts().contains("Join the test"))
    }
}
