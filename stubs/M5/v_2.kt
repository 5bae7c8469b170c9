// Guava's ImmutableMap under the merged name the copies use; u is the empty map.
package M5

class v_2(map: Map<Any, Any>) : Map<Any, Any> by map {
    companion object {
        @JvmField
        val u = v_2(emptyMap())
    }
}
