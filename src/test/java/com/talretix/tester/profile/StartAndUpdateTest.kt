/*
 * Checks MainActivity's start work (a notification channel and loaded remote config) and its
 * in-app update prompt, driven through the FakeAppUpdateManager taken from the activity's view
 * model. The update tests offer an update with offerUpdate. They then play Play's side through the
 * fake and check the popup and what the activity started.
 */
package com.talretix.tester.profile

import android.app.NotificationManager
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.FirebaseStandIns
import com.talretix.tester.MainActivity
import com.talretix.tester.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start work and the in-app update prompt. */
@RunWith(RobolectricTestRunner::class)
class StartAndUpdateTest {
    @get:Rule(order = 0)
    val standIns = object : ExternalResource() {
        override fun before() = FirebaseStandIns.reset()
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Read again on each use; the cast fails if the view model holds any other update manager.
     */
    private val fake get() = rule.activity.viewModel.appUpdateManager as FakeAppUpdateManager

    // Play offers an update; the app checks again when it comes back to the front.
    private fun offerUpdate(type: Int) {
        // Offers version code 2 with the given update type allowed; going back to CREATED and then
        // RESUMED makes the activity resume, which is when it checks.
        fake.setUpdateAvailable(2, type)
        rule.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        rule.waitForIdle()
    }

    @Test
    fun startCreatesNotificationChannelAndLoadsRemoteConfig() {
        val manager = rule.activity.getSystemService(NotificationManager::class.java)
        assertNotNull(manager!!.getNotificationChannel("channel-tester20"))
        // Remote config loads after start, so this waits until the point value reaches 10.
        rule.waitUntil(5000) { rule.activity.viewModel.configRepo.pointPerInstall.value == 10L }
        // No update was offered, so the popup must not show.
        assertFalse("New version" in Screens.texts(rule.activity))
    }

    @Test
    fun flexibleUpdateStartsFlowAndDownloadedUpdateIsCompletedFromPopup() {
        offerUpdate(AppUpdateType.FLEXIBLE)
        assertEquals(20240723, shadowOf(rule.activity).lastIntentSenderRequest.requestCode)
        // Play's dialog runs on that intent: the user accepts and the download finishes.
        fake.startUpdateFlowForResult(fake.appUpdateInfo.result, rule.activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), 0)
        fake.userAcceptsUpdate()
        fake.downloadStarts()
        fake.downloadCompletes()
        // Once the download completes the popup appears, and Update installs it, which the fake's
        // install splash shows.
        rule.onNodeWithText("New version").assertExists()
        rule.onNodeWithText("Update").performClick()
        rule.waitForIdle()
        assertTrue(fake.isInstallSplashScreenVisible)
        rule.onNodeWithText("New version").assertDoesNotExist()
    }

    @Test
    fun updateWithoutInAppFlowPopupClosesOrOpensStorePage() {
        offerUpdate(-1) // neither flexible nor immediate allowed
        rule.onNodeWithText("A new version of the app is available in the store.").assertExists()
        rule.onNodeWithText("Close").performClick()
        rule.onNodeWithText("New version").assertDoesNotExist()
        // Close only hides the popup and starts no activity.
        assertNull(shadowOf(rule.activity).nextStartedActivity)
        // Offered again after another resume; this time Update opens the app's store page.
        offerUpdate(-1)
        rule.onNodeWithText("Update").performClick()
        rule.waitForIdle()
        assertEquals(
            "https://play.google.com/store/apps/details?id=com.talretix.tester",
            shadowOf(rule.activity).nextStartedActivity?.dataString
        )
    }
}
