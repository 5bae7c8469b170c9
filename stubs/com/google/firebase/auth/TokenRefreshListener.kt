// Stand-in for a Firebase Auth listener holder: refresher = the token refresher it acts for.
package com.google.firebase.auth

class TokenRefreshListener(@JvmField val refresher: Any)
