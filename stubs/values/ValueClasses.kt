// Equality of Int-backed value classes as compiled code does it.
package values

object ValueClasses {
    fun intEquals(a: Int, b: Int) = a == b
}
