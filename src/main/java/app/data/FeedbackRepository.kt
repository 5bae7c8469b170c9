package app.data

import app.datasource.FeedbackDataSource
import com.talretix.tester.model.Feedback
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The feedback repository. Callers run add and remove on ioDispatcher themselves.
 */
class FeedbackRepository(
    private val dataSource: FeedbackDataSource,
    val ioDispatcher: CoroutineDispatcher,
) {
    // The feedback given on the app with this id, newest first.
    suspend fun search(appId: String): List<Feedback> = dataSource.getFeedbacks(appId)

    suspend fun addFeedback(feedback: Feedback): Feedback? = dataSource.saveFeedback(feedback)

    fun removeFeedback(feedback: Feedback) = dataSource.deleteFeedback(feedback)
}
