// Stand-in for Firebase Auth's GetTokenResult under its R8 name (not served here): a = the token.
package g6

class x_2(@JvmField val a: String?)
