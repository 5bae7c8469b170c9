// Kotlin's Unit and Function under the names the compiled copies use.
package A8

object l_2 {
    @JvmField
    val a: Unit = Unit
}

typealias a_2 = Function<*>
