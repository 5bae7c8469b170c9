// Stand-in for play-services' Preconditions under the name the copies use.
package com.google.android.gms.common.internal

object K {
    fun <T> i(reference: T): T = Preconditions.checkNotNull(reference)
}
