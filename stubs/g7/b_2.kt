// Firebase's inject Provider under the copy's name.
package g7

fun interface b_2<T> {
    fun get(): T
}
