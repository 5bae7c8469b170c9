/*
 * Drives an app owner's and the community's screens in MainActivity the way a user would, through
 * UserDriver's text-based helpers. Each test first seeds the data layer (apps, testers, feedback,
 * posts) with await. It then calls start so the activity loads that data, and taps and types by
 * visible text. It ends by reading the same repositories to check that the screen's action was
 * stored. signIn has to run before anything reads me, which is lateinit, so ownApp and the post
 * tests sign in first.
 */
package com.talretix.tester.owner

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessaging
import com.talretix.tester.model.App
import com.talretix.tester.model.Feedback
import com.talretix.tester.model.Post
import com.talretix.tester.model.Tester
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Owner details, testers, feedback, feed and posts, driven through MainActivity by a user signed in with the stand-in
 * Google account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone screen: the owner's rows and button fit without scrolling
class OwnerJobsTest : UserDriver() {
    /**
     * Signs in, then saves an app with id "app1" owned by the signed-in user and one applicant,
     * Tina (user "u2"); the tests that hard-code "app1" rely on this id.
     */
    private fun ownApp(): App {
        signIn()
        val app = App("app1", "My App", "desc", "", me.id)
        await { apps.saveApp(app) }
        await { testers.applyTester(Tester(appId = app.id, userId = "u2", email = "tina@example.com", name = "Tina")) }
        return app
    }

    @Test
    fun ownerSeesTestersAndFinishesTest() {
        val app = ownApp()
        // Subscribing here lets the last assertion show that finishing the test drops the app's
        // topic.
        FirebaseMessaging.getInstance().subscribeToTopic(app.id)
        start()
        click("My App")
        // The one seeded applicant shows as the count "1".
        shown("Applied testers"); shown("1"); shown("Feedback")
        click("Finish test")
        click("OK")
        shown("Apps in test"); gone("My App")
        // Finishing must be stored as state "done", not only hidden from the list; !! fails the
        // test if the app is gone.
        assertEquals("done", await { apps.fetchApp(app.id) }!!.state)
        assertFalse(app.id in FirebaseMessaging.getInstance().topics)
    }

    @Test
    fun approveTesterSavesStateAndMailsLinks() {
        ownApp()
        start()
        click("My App")
        click("Applied testers")
        click("Approve")
        // Tapping the applicant's address copies it to the clipboard before the second Approve
        // confirms.
        click("tina@example.com")
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("tina@example.com", clipboard.primaryClip!!.getItemAt(0).text)
        click("Approve")
        shown("No one has applied yet.")
        assertEquals(listOf("Tina"), await { testers.getTesters("app1", "approved") }.map { it.name })
        // Approval also starts a mail intent to Tina whose text carries both the store link and
        // the testing link for "app1".
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("tina@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        val text = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, "store/apps/details?id=app1" in text && "apps/testing/app1" in text)
        activity.onBackPressedDispatcher.onBackPressed()
        click("Approved testers")
        shown("Tina"); shown("Approved")
    }

    @Test
    fun finishTestCancelledKeepsTheTestRunning() {
        ownApp()
        start()
        click("My App")
        click("Finish test")
        click("Cancel")
        gone("Cancel")
        shown("Finish test")
        // Cancelling leaves the stored state at "testing".
        assertEquals("testing", await { apps.fetchApp("app1") }!!.state)
    }

    @Test
    fun feedbackListSendAndDeleteOwn() {
        ownApp()
        await { feedback.addFeedback(Feedback(appId = "app1", appOwnerId = me.id, userId = "u2", name = "Tina", comment = "Nice app")) }
        start()
        click("My App")
        click("Feedback")
        shown("Nice app")
        type("Thanks")
        clickSend()
        shown("Thanks")
        // Taps the last button in the owner's own message row, its delete icon, then confirms.
        clickIconBeside(me.name)
        click("OK")
        gone("Thanks")
        // Only Tina's comment is left in storage, so the delete reached the data layer and not
        // just the screen.
        assertEquals(listOf("Nice app"), await { feedback.search("app1") }.map { it.comment })
    }

    @Test
    fun feedListsOpensAndWritesPost() {
        signIn()
        await { posts.savePost(Post(content = "Other post", authorId = "u2", authorNickname = "Tina")) }
        start()
        click("feed")
        click("Other post")
        shown("Tina")
        activity.onBackPressedDispatcher.onBackPressed()
        click("Write")
        type("My post")
        click("Post")
        shown("Community"); shown("My post"); shown("Other post")
    }

    // The feed loads its posts again when its tab opens it anew.
    private fun feedShows(count: String) {
        activity.onBackPressedDispatcher.onBackPressed()
        click("profile")
        click("feed")
        shown(count)
    }

    @Test
    fun postRepliesAndReportOthersPost() {
        signIn()
        await { posts.savePost(Post(content = "Other post", authorId = "u2", authorNickname = "Tina")) }
        start()
        click("feed")
        click("Other post")
        type("My reply")
        clickSend()
        shown("My reply")
        // Reloading the feed shows the reply count, which goes from 1 to 0 once the reply is
        // deleted.
        feedShows("1 replies")
        click("Other post")
        clickIconBeside("My reply")
        click("OK")
        gone("My reply")
        feedShows("0 replies")
        click("Other post")
        clickTopBarAction()
        click("OK")
        shown("Community"); gone("Other post")
        // Reporting someone else's post hides it from this feed but leaves it stored.
        assertEquals(listOf("Other post"), await { posts.getPosts() }.map { it.content })
    }

    // The top bar offers delete to the post's author (it removes the post) and report to others.
    @Test
    fun ownPostIsDeletedNotReported() {
        signIn()
        await { posts.savePost(Post(content = "Mine", authorId = me.id, authorNickname = me.name)) }
        start()
        click("feed")
        click("Mine")
        clickTopBarAction()
        shown("Do you want to delete it? This can not be undone.")
        click("OK")
        shown("Community"); gone("Mine")
        // Unlike a report, deleting one's own post removes it from storage.
        assertTrue(await { posts.getPosts() }.isEmpty())
    }
}
