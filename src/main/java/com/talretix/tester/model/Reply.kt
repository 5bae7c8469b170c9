package com.talretix.tester.model

import androidx.annotation.Keep

/**
 * A reply to a post (doc in "posts/{postId}/replies"); the author fields are named as in Post.
 */
@Keep
data class Reply(
    val id: String = "",
    val postId: String = "",
    val content: String = "",
    val authorId: String = "",
    val authorNickname: String = "",
    val authorImg: String = "",
    val createdAt: Long = System.currentTimeMillis()
)
