// Kotlin's Continuation under the name the copies use.
package continuation

typealias Continuation2<T> = kotlin.coroutines.Continuation<T>
