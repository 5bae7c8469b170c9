// Stand-in for FirebaseNetworkException under its R8 name (not served here).
package T5

open class k_2(message: String) : Exception(message)
