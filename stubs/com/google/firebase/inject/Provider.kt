// Stand-in for Firebase's inject Provider (not served here).
package com.google.firebase.inject

fun interface Provider<T> {
    fun get(): T
}
