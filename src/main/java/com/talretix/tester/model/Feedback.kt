package com.talretix.tester.model

import androidx.annotation.Keep

/**
 * createdAt defaults to the construction time, not zero, so each default instance carries a
 * different timestamp.
 */
@Keep
data class Feedback(
    val id: String = "",
    val appId: String = "",
    val appOwnerId: String = "",
    val userId: String = "",
    val name: String = "",
    val profileImg: String = "",
    val comment: String = "",
    val state: String = "todo",
    val createdAt: Long = System.currentTimeMillis()
)
