package com.talretix.tester.apps

import android.Manifest
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.firebase.FirebaseStandIns
import com.google.firebase.firestore.FirebaseFirestore
import com.talretix.tester.MainActivity
import com.talretix.tester.Screens
import com.talretix.tester.model.App
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import credential.SignInAccount

/** MainActivity on fresh stand-ins, with another user's app under test saved before the start. */
abstract class AppsTestBase {
    init {
        FirebaseStandIns.reset()
        SignInAccount.email = SignInAccount.DEFAULT_EMAIL
        FirebaseFirestore.getInstance().collection("apps").document("com.other.game")
            .set(App("com.other.game", "Other Game", "A game", "", "owner-x"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    fun texts() = Screens.texts(rule.activity)

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    // Idles the main looper (where the stand-ins' tasks complete) while the view models' IO work runs.
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            rule.waitForIdle()
            Thread.sleep(10)
        }
    }

    fun waitFor(text: String) = waitUntil { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    fun click(text: String) {
        waitFor(text)
        rule.onNodeWithText(text).performClick()
    }

    fun grantNotifications() = shadowOf(rule.activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    /** Signs in from the app list: a signed-out user's "Register app" leads to sign-in, which hands back. */
    fun signIn() {
        click("Register app")
        click("Sign in with Google")
        waitFor("Apps in test")
    }

    /** Joins the other user's test and installs its app, the app's own way to earn points. */
    fun joinAndInstall() {
        grantNotifications()
        click("Other Game")
        click("Join the test")
        click("Install")
        waitUntil { FirebaseFirestore.getInstance().collection("testers").get().result.documents.single().get("rewarded") == true }
        settle()
    }

    fun settle() = repeat(20) { rule.waitForIdle(); Thread.sleep(25) }

    /** The points saved in the signed-in user's record (null: no record). */
    fun points() = FirebaseFirestore.getInstance().collection("users").get().result.documents.singleOrNull()?.get("point")
}
