/*
 * Holds one post with its author details and reply count, and can be written to a Parcel;
 * createdAt defaults to the construction time.
 */
package com.talretix.tester.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcel.ParcelCreator

@Keep
data class Post(
    val id: String = "",
    val content: String = "",
    val authorId: String = "",
    val authorNickname: String = "",
    val authorImg: String = "",
    val replyCount: Int = 0,
    val createdAt: Long = System.currentTimeMillis()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Post> = ParcelCreator(2)
    }

    override fun describeContents(): Int = 0
    /**
     * The order is five strings, an Int and then a Long; CREATOR must read them back in that
     * order, or later fields are read from the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(content)
        dest.writeString(authorId)
        dest.writeString(authorNickname)
        dest.writeString(authorImg)
        dest.writeInt(replyCount)
        dest.writeLong(createdAt)
    }
}
