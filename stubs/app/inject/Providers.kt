// Dagger's DoubleCheck under the name the copied components use: the provider creates its object once.
package app.inject

import R7.c_2
import dagger.internal.DoubleCheck

object Providers {
    @JvmStatic
    fun of(provider: c_2): c_2 {
        val once = DoubleCheck.provider<Any?>(provider)
        return c_2 { once.get() }
    }
}
