package app.reply

/**
 * The reply repository: app.reply.PostRepository holds the posts collection that replies live under.
 */
typealias ReplyRepository = PostRepository
