// RxJava's ObjectHelper.requireNonNull under the copy's name.
package j8

object a_2 {
    @JvmStatic
    fun <T> a(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
