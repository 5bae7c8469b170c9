package app.model

import android.graphics.Bitmap

/**
 * An app being registered, with its icon still as a bitmap; id is the package name.
 */
data class AppWithBitmap(
    val name: String,
    val id: String,
    val description: String,
    val bitmap: Bitmap?,
    val ownerId: String,
    val googleGroupsEmail: String,
    val timestamp: Long = System.currentTimeMillis(),
)
