package app.reply

import app.datasource.PostCollectionHolder
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Groups the post DAO with the IO dispatcher.
 */
class ReplyRepository(
    val postDao: PostCollectionHolder,
    val ioDispatcher: CoroutineDispatcher
)
