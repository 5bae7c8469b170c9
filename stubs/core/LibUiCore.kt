// Kotlin's Unit and Pair under the names the copies use.
package core

object Done {
    val VALUE = Unit
}

typealias KeyValue<A, B> = Pair<A, B>
