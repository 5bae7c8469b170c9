// Stand-in for FirebaseNetworkException (not served here).
package com.google.firebase

open class FirebaseNetworkException(message: String) : Exception(message)
