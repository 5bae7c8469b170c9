// Guava's ImmutableMap.Builder under the name the copied components use.
package app.collection

import com.google.common.collect.ImmutableMap

class MapBuilder(expectedSize: Int, unused: Int) {
    private val builder = ImmutableMap.builderWithExpectedSize<Any, Any>(expectedSize)

    fun put(key: Any, value: Any) = apply { builder.put(key, value) }

    fun build() = M5.v_2(builder.buildOrThrow())
}
