/*
 * Runs FeedbackRepository on fresh Firebase instances. search by app id must return only that
 * app's entries, newest createdAt first, and removeFeedback must drop the removed one.
 */
package app.data

import app.datasource.DataLayerTestBase
import com.talretix.tester.model.Feedback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackRepositoryTest : DataLayerTestBase() {

    @Test
    fun feedbackAddedSearchedRemoved() {
        val older = await { feedback.addFeedback(Feedback(appId = "app-1", comment = "First", createdAt = 1L)) }!!
        val newer = await { feedback.addFeedback(Feedback(appId = "app-1", comment = "Second", createdAt = 2L)) }!!
        await { feedback.addFeedback(Feedback(appId = "app-2", comment = "Other app")) }
        // createdAt 2 comes before 1, and the app-2 entry is left out.
        assertEquals(listOf(newer, older), await { feedback.search("app-1") })
        feedback.removeFeedback(newer)
        assertEquals(listOf(older), await { feedback.search("app-1") })
    }
}
