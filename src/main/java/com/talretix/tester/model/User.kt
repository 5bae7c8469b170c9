package com.talretix.tester.model

import androidx.annotation.Keep

/**
 * A signed-in user (doc in "users", id = the auth uid). Every parameter has a default, so a
 * no-argument constructor exists.
 */
@Keep
data class User(
    val id: String = "",
    val name: String = "",
    val email: String = "",
    val profileImg: String = "",
    val point: Long = 0L,
    val fcmToken: String = ""
)
