// Guava's CollectPreconditions.checkNonnegative (package-private there), as the copied ImmutableMap builders call it.
package collections

object CollectPreconditions {
    @JvmStatic
    fun checkNonnegative(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }
}
