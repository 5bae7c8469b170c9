// kotlinx.coroutines' CancellableContinuation under the name the Java copies use (Java can't see typealiases).
package X8

interface k_2<in T> : kotlinx.coroutines.CancellableContinuation<T>
