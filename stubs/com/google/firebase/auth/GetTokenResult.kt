// Stand-in for Firebase Auth's GetTokenResult (not served here).
package com.google.firebase.auth

class GetTokenResult(@JvmField val token: String?)
