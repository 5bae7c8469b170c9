package com.talretix.tester.model

import androidx.annotation.Keep

/**
 * A user's application to test an app (doc in "testers"). state is "applied" until the owner
 * approves; rewarded is set once the install points were credited.
 */
@Keep
data class Tester(
    val id: String = "",
    val appId: String = "",
    val userId: String = "",
    val email: String = "",
    val name: String = "",
    val profileImg: String = "",
    val state: String = "applied",
    val rewarded: Boolean = false,
    val updatedAt: Long = System.currentTimeMillis()
)
