/*
 * Holds one app entry with its owner, test state, timestamps and group email, and can be written
 * to a Parcel. Defaults make every argument optional: state starts as "testing", and createdAt
 * takes the clock time at construction.
 */
package com.talretix.tester.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import parcel.ParcelCreator

@Keep
data class App(
    val id: String = "",
    val name: String = "",
    val description: String = "",
    val icon: String = "",
    val ownerId: String = "",
    val state: String = "testing",
    val testStartedAt: Long = 0L,
    val createdAt: Long = System.currentTimeMillis(),
    val googleGroupsEmail: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<App> = ParcelCreator(1)
    }

    override fun describeContents(): Int = 0
    /**
     * Fields are written in declaration order, as six strings, two longs and then the email
     * string; CREATOR must read them back in the same order and with the same types.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(icon)
        dest.writeString(ownerId)
        dest.writeString(state)
        dest.writeLong(testStartedAt)
        dest.writeLong(createdAt)
        dest.writeString(googleGroupsEmail)
    }
}
