/*
 * Starts MainActivity with a VIEW intent for an appscheme link and checks that the linked screen's
 * texts appear; FirebaseStandIns.reset runs before each test so no data carries over.
 */
package com.talretix.tester.profile

import android.content.Intent
import android.net.Uri
import com.google.firebase.FirebaseStandIns
import com.google.firebase.firestore.FirebaseFirestore
import com.talretix.tester.MainActivity
import com.talretix.tester.Screens
import com.talretix.tester.model.App
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Deep links, opened from outside the app. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    @Before
    fun reset() = FirebaseStandIns.reset()

    /**
     * Polls the screen's texts every 10 ms until expected shows or 5 seconds pass, and returns
     * them either way so a failed assertion prints what was on screen.
     */
    private fun open(link: String, expected: String): List<String> {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        val deadline = System.currentTimeMillis() + 5000
        var texts = Screens.texts(activity)
        while (expected !in texts && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            texts = Screens.texts(activity)
        }
        return texts
    }

    @Test
    fun profileLinkOpensProfile() {
        val texts = open("appscheme://app.example/profile", "Open chat")
        assertTrue(texts.toString(), texts.containsAll(listOf("Profile", "Sign in", "Open chat")))
    }

    @Test
    fun appDetailsLinkOpensTheAppById() {
        // The app is saved before the activity starts, so the id "a1" at the link's end can be
        // looked up.
        FirebaseFirestore.getInstance().collection("apps").document("a1").set(App(id = "a1", name = "Linked app", ownerId = "u2"))
        val texts = open("appscheme://app.example/app_details/a1", "Linked app")
        assertTrue(texts.toString(), "Linked app" in texts)
    }
}
