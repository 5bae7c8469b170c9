// Hilt's GeneratedComponentManager under the name the copies use; c() is its generatedComponent().
package Q7

import dagger.hilt.internal.GeneratedComponentManager

interface b_2 : GeneratedComponentManager<Any> {
    fun c(): Any

    override fun generatedComponent(): Any = c()
}
