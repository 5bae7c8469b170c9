// Stand-in for RxJava's ObjectHelper.requireNonNull.
package reactive

object ObjectHelper {
    @JvmStatic
    fun <T> requireNonNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
