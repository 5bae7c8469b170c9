// Kotlin function types under the names the copies use.
package functions

typealias Callback1 = (Any?) -> Any?
typealias Callback2 = (Any?, Any?) -> Any?
typealias Callback3 = (Any?, Any?, Any?) -> Any?
typealias Function2Callback<A, B, R> = (A, B) -> R
typealias TriFunction<A, B, C, R> = (A, B, C) -> R
