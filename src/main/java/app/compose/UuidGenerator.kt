/*
 * Supplies a value on demand: kind 0 gives a new random UUID string, and kinds 1, 2 or any other
 * number give null.
 */
package app.compose

import java.util.UUID

class UuidGenerator(val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            0 -> UUID.randomUUID().toString()
            1 -> null
            else -> null
        }

    companion object {
        val randomUuid = UuidGenerator(0)

        val nullOne = UuidGenerator(1)

        val nullTwo = UuidGenerator(2)
    }
}
