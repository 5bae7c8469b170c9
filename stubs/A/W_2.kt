// Guava's ImmutableMap.Builder under the merged name the copies use: k puts, f builds.
package A

import com.google.common.collect.ImmutableMap

class W_2(expectedSize: Int, unused: Int) {
    private val builder = ImmutableMap.builderWithExpectedSize<Any, Any>(expectedSize)

    fun k(key: Any, value: Any) = apply { builder.put(key, value) }

    fun f(): Map<Any, Any> = builder.buildOrThrow()
}
