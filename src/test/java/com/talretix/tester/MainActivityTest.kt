/*
 * Starts MainActivity under Robolectric and checks that the first screen shows the "Apps in test"
 * title and the applist, feed and profile labels.
 */
package com.talretix.tester

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startShowsAppListWithBottomBar() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val texts = Screens.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Apps in test", "applist", "feed", "profile")))
    }
}
