// Kotlin's Unit under the name the compiled copies return.
package results

object UnitValue {
    @JvmField
    val INSTANCE: Unit = Unit
}
