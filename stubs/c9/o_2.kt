// kotlinx.coroutines' main-dispatcher loader under the merged name the activity copy uses.
package c9

object o_2 {
    val a: Any = Y8.d_2()
}
